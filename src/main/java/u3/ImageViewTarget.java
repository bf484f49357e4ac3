/*
 * Glide target that puts each delivered drawable into the ImageView; a null drawable clears it.
 */
package u3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class ImageViewTarget implements RequestBuilder.Target {
    private final ImageView artwork;

    public ImageViewTarget(ImageView artwork) {
        this.artwork = artwork;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        artwork.setImageDrawable(drawable);
    }
}
