// Stand-in for the app-context holder: a weak reference the app sets at start-up.
package e4;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public WeakReference<Context> contextRef = new WeakReference<>(null);
}
