// Stand-in for Material's BottomSheetDialog: a dialog around a sheet container with its behaviour.
package l4;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetDialog extends Dialog {
    public EdgeToEdgeCallback m;
    public BottomSheetBehavior f = new BottomSheetBehavior();
    public final FrameLayout i;

    public BottomSheetDialog(Context context) {
        super(context);
        i = new FrameLayout(context);
        setContentView(i);
    }
}
