// Stand-in for a letter-avatar drawable's configuration.
package b6;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.Shape;

public class AvatarConfig {
    public static final Font FONT = new Font();
    public static RectF inset;

    public String text;
    public int color, borderThickness, textColor;
    public Typeface font;
    public Shape shape;
    public int fontSize = -1;
    public float radius;

    public static class Font {
        private Typeface typeface;

        public synchronized Object getTypeface() {
            if (typeface == null) typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
            return typeface;
        }
    }
}
