// Stand-in for AndroidX WindowInsetsCompat: wraps platform WindowInsets.
package insets;

import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        impl = new WindowInsetsImpl(insets);
    }

    public int getSystemWindowInsetBottom() {
        // Needs API 30, unlike AndroidX's compat version.
        return impl.getInsets(WindowInsets.Type.systemBars()).bottom;
    }
}
