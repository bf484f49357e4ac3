/*
 * Static helpers for the default locale, theme attribute lookup and checking whether the device
 * reports a board name.
 */
package g1;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import java.util.Locale;

public class Platform {
    public static Object defaultLocale() {
        return Locale.getDefault();
    }

    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Returns null when the theme lacks the attribute; passing true follows references to
        // their final value.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static boolean hasBoard() {
        // The board counts only when it is set, non-empty and not "unknown" in any letter case.
        return Build.BOARD != null && !Build.BOARD.isEmpty() && !"unknown".equalsIgnoreCase(Build.BOARD);
    }
}
