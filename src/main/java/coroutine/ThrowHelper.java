/*
 * Logs the value and its runtime class; value must be non-null, since getClass is called on it.
 */
package coroutine;

import android.util.Log;

public final class ThrowHelper {
    public static void unexpected(Object value) {
        Log.e("ThrowHelper", "Unexpected value: " + value + " (" + value.getClass().getName() + ")");
    }
}
