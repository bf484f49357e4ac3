// Stand-in for Glide's BitmapEncoder.
package t2;

/**
 * Unlike Glide's encoder, encodes nothing.
 */
public class BitmapEncoder implements app.core.TypeFactory {
    public final app.cache.ArrayStore pool;

    public BitmapEncoder(app.cache.ArrayStore pool) {
        this.pool = pool;
    }
}
