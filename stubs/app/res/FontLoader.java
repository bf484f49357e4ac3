// Stand-in for AndroidX ResourcesCompat font loading: a font resource as a Typeface in the given style.
package app.res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import app.widget.FontCallback;

public class FontLoader {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback, boolean handler, boolean known) {
        context.getResources().getValue(id, value, true);
        Typeface font = context.getResources().getFont(id);
        return style == Typeface.NORMAL ? font : Typeface.create(font, style);
    }
}
