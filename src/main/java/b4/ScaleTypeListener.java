/*
 * Glide load listener that applies the wanted scale type once an image is ready. When loading
 * fails, it shows a centered error image instead.
 */
package b4;

import android.widget.ImageView;

import com.android.aiptv.R;
import com.bumptech.glide.RequestBuilder;

public class ScaleTypeListener implements RequestBuilder.Listener {
    private final ImageView view;
    private final ImageView.ScaleType scaleType;

    public ScaleTypeListener(ImageView view, ImageView.ScaleType scaleType) {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public void onLoaded(boolean ready) {
        if (ready) {
            view.setScaleType(scaleType);
        } else {
            // Centering shows the error icon at its own size instead of scaling it with the
            // requested type.
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(R.drawable.ic_img_error);
        }
    }
}
