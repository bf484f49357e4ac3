// Stand-in for Glide's GifDrawable (type only).
package app.gif;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
}
