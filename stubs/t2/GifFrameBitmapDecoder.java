// Stand-in for Glide's GIF-frame-to-Bitmap decoder.
package t2;

public class GifFrameBitmapDecoder implements k2.ResourceDecoder {
    public final app.cache.BitmapStore pool;

    public GifFrameBitmapDecoder(app.cache.BitmapStore pool) {
        this.pool = pool;
    }
}
