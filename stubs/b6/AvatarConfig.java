// Stand-in for a letter-avatar drawable's configuration.
package b6;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.Shape;

public class AvatarConfig {
    public static final Font j = new Font();
    public static RectF i;

    public String a;
    public int b, c, d;
    public Typeface e;
    public Shape f;
    public int g = -1;
    public float h;

    public static class Font {
        private Typeface typeface;

        public synchronized Object a() {
            if (typeface == null) typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
            return typeface;
        }
    }
}
