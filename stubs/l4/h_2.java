// Stand-in for Material's BottomSheetDialog: a dialog around a sheet container with its behaviour.
package l4;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class h_2 extends Dialog {
    public g_2 m;
    public BottomSheetBehavior f = new BottomSheetBehavior();
    public final FrameLayout i;

    public h_2(Context context) {
        super(context);
        i = new FrameLayout(context);
        setContentView(i);
    }
}
