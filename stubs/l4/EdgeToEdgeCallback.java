// Stand-in for Material's bottom-sheet edge-to-edge callback: pads the sheet by the bottom inset of its window.
package l4;

import android.view.View;
import android.view.Window;

import insets.WindowInsetsWrapper;

public class EdgeToEdgeCallback {
    private final View sheet;
    private final WindowInsetsWrapper insets;
    public Window window;

    public EdgeToEdgeCallback(View sheet, WindowInsetsWrapper insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
        if (window != null && insets != null) {
            sheet.setPadding(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
