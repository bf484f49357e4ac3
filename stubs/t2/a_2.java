// Stand-in for Glide's bitmap decoders: stream (downsampler), Uri (drawable decoder), or a decoder wrapped to BitmapDrawable.
package t2;

import android.content.res.Resources;

public class a_2 implements k2.q_2 {
    public final Object source, pool;
    public final int kind;

    public a_2(r_2 downsampler, app.cache.ArrayStore pool, int kind) {
        this(downsampler, (Object) pool, kind);
    }

    public a_2(Resources resources, k2.q_2 decoder) {
        this(decoder, (Object) resources, 0);
    }

    public a_2(u2.d_2 decoder, app.cache.BitmapStore pool, int kind) {
        this(decoder, (Object) pool, kind);
    }

    private a_2(Object source, Object pool, int kind) {
        this.source = source;
        this.pool = pool;
        this.kind = kind;
    }
}
