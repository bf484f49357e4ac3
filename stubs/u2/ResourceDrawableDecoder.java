// Stand-in for Glide's ResourceDrawableDecoder (resource Uri to Drawable).
package u2;

import android.content.Context;

public class ResourceDrawableDecoder implements k2.ResourceDecoder {
    public final Context context;

    public ResourceDrawableDecoder(Context context) {
        this.context = context;
    }
}
