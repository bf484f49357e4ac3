// Stand-in for AppCompat's AppCompatDrawableManager: the process-wide drawable lookup.
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableManager {
    private static final DrawableManager instance = new DrawableManager();
    public final Delegate delegate = new Delegate();

    public static DrawableManager get() {
        return instance;
    }

    public static class Delegate {
        public Drawable getDrawable(Context context, int id, boolean knownOnly) {
            try {
                // Straight platform lookup, without AppCompat's tinting or caching.
                return context.getDrawable(id);
            } catch (Resources.NotFoundException e) {
                if (knownOnly) return null;
                throw e;
            }
        }
    }
}
