// Stand-in for Glide's ImageDecoder-based bitmap decoders (kind 1 InputStream, 0 ByteBuffer).
package t2;

public class g_2 implements k2.q_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
