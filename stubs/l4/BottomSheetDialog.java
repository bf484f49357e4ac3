// Stand-in for Material's BottomSheetDialog: a dialog around a sheet container with its behaviour.
package l4;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetDialog extends Dialog {
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final FrameLayout bottomSheet;

    public BottomSheetDialog(Context context) {
        super(context);
        bottomSheet = new FrameLayout(context);
        setContentView(bottomSheet);
    }
}
