// Stand-in for Glide's animated-image decoder core (kind 25) and BitmapDrawable encoder (kind 23).
package t8;

import java.util.List;

/**
 * Keeps its arguments only; unlike Glide, decodes and encodes nothing.
 */
public class AnimatedImageCodec implements app.core.TypeFactory {
    public final Object source, pool;
    public final int kind;

    public AnimatedImageCodec(List parsers, app.cache.ArrayStore pool, int kind) {
        this.source = parsers;
        this.pool = pool;
        this.kind = kind;
    }

    public AnimatedImageCodec(app.cache.BitmapStore pool, t2.BitmapEncoder encoder, int kind) {
        this.source = encoder;
        this.pool = pool;
        this.kind = kind;
    }
}
