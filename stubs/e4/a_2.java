// Stand-in for the app-context holder: a weak reference the app sets at start-up.
package e4;

import android.content.Context;

import java.lang.ref.WeakReference;

public class a_2 {
    public static final a_2 a = new a_2();

    public WeakReference<Context> b = new WeakReference<>(null);
}
