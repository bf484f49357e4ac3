// Stand-in for Glide's animated-image decoders (kind 1 InputStream, 0 ByteBuffer to Drawable).
package u2;

public class a_2 implements k2.q_2 {
    public final t8.h_2 core;
    public final int kind;

    public a_2(t8.h_2 core, int kind) {
        this.core = core;
        this.kind = kind;
    }
}
