// Stand-in for Glide's bitmap decoders: stream (downsampler), Uri (drawable decoder), or a decoder wrapped to BitmapDrawable.
package t2;

import android.content.res.Resources;

public class BitmapDecoder implements k2.ResourceDecoder {
    public final Object source, pool;
    public final int kind;

    public BitmapDecoder(Downsampler downsampler, app.cache.ArrayStore pool, int kind) {
        this(downsampler, (Object) pool, kind);
    }

    public BitmapDecoder(Resources resources, k2.ResourceDecoder decoder) {
        this(decoder, (Object) resources, 0);
    }

    public BitmapDecoder(u2.ResourceDrawableDecoder decoder, app.cache.BitmapStore pool, int kind) {
        this(decoder, (Object) pool, kind);
    }

    private BitmapDecoder(Object source, Object pool, int kind) {
        this.source = source;
        this.pool = pool;
        this.kind = kind;
    }
}
