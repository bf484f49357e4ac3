// Stand-in for Glide's BitmapEncoder.
package t2;

public class b_2 implements app.core.TypeFactory {
    public final app.cache.ArrayStore pool;

    public b_2(app.cache.ArrayStore pool) {
        this.pool = pool;
    }
}
