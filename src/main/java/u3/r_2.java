package u3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b_2;

public class r_2 implements b_2.Target {
    private final ImageView artwork;

    public r_2(ImageView artwork) {
        this.artwork = artwork;
    }

    @Override
    public void d(Drawable drawable) {
        artwork.setImageDrawable(drawable);
    }
}
