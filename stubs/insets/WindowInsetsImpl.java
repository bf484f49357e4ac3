// Stand-in for AndroidX WindowInsetsCompat.Impl: reads inset sizes from platform WindowInsets.
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public final class WindowInsetsImpl {
    private final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new InsetValues(i.left, i.top, i.right, i.bottom);
    }
}
