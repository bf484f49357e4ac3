// Stand-in for Glide's downsampling decoders (kind 0 ByteBuffer, 1 ParcelFileDescriptor to Bitmap).
package t2;

public class f_2 implements k2.q_2 {
    public final r_2 downsampler;
    public final int kind;

    public f_2(r_2 downsampler, int kind) {
        this.downsampler = downsampler;
        this.kind = kind;
    }
}
