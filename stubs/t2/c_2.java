// Stand-in for Glide's GIF-frame-to-Bitmap decoder.
package t2;

public class c_2 implements k2.q_2 {
    public final app.cache.BitmapStore pool;

    public c_2(app.cache.BitmapStore pool) {
        this.pool = pool;
    }
}
