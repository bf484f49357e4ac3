// Stand-in for Glide's ByteBuffer-to-animated-drawable decoder.
package v2;

import android.content.Context;

import java.util.List;

/**
 * Keeps its arguments but, unlike Glide's decoder, decodes nothing.
 */
public class ByteBufferAnimationDecoder implements k2.ResourceDecoder {
    public final Context context;
    public final List parsers;
    public final app.cache.BitmapStore bitmaps;
    public final app.cache.ArrayStore arrays;

    public ByteBufferAnimationDecoder(Context context, List parsers, app.cache.BitmapStore bitmaps, app.cache.ArrayStore arrays) {
        this.context = context;
        this.parsers = parsers;
        this.bitmaps = bitmaps;
        this.arrays = arrays;
    }
}
