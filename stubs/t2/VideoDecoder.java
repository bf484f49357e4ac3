// Stand-in for Glide's VideoDecoder: a frame decoder with its source initializer.
package t2;

public class VideoDecoder implements k2.ResourceDecoder {
    public final app.cache.BitmapStore pool;
    public final o2.FrameCodecs initializer;

    public VideoDecoder(app.cache.BitmapStore pool, o2.FrameCodecs initializer) {
        this.pool = pool;
        this.initializer = initializer;
    }
}
