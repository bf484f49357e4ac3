// Stand-in for Glide's VideoDecoder: a frame decoder with its source initializer.
package t2;

public class h0_2 implements k2.q_2 {
    public final app.cache.BitmapStore pool;
    public final o2.b_2 initializer;

    public h0_2(app.cache.BitmapStore pool, o2.b_2 initializer) {
        this.pool = pool;
        this.initializer = initializer;
    }
}
