// Stand-in for Glide's animated-image decoder core (kind 25) and BitmapDrawable encoder (kind 23).
package t8;

import java.util.List;

public class h_2 implements app.core.TypeFactory {
    public final Object source, pool;
    public final int kind;

    public h_2(List parsers, app.cache.ArrayStore pool, int kind) {
        this.source = parsers;
        this.pool = pool;
        this.kind = kind;
    }

    public h_2(app.cache.BitmapStore pool, t2.b_2 encoder, int kind) {
        this.source = encoder;
        this.pool = pool;
        this.kind = kind;
    }
}
