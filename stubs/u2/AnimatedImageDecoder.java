// Stand-in for Glide's animated-image decoders (kind 1 InputStream, 0 ByteBuffer to Drawable).
package u2;

public class AnimatedImageDecoder implements k2.ResourceDecoder {
    public final t8.AnimatedImageCodec core;
    public final int kind;

    public AnimatedImageDecoder(t8.AnimatedImageCodec core, int kind) {
        this.core = core;
        this.kind = kind;
    }
}
