// Stand-in for Glide's downsampling decoders (kind 0 ByteBuffer, 1 ParcelFileDescriptor to Bitmap).
package t2;

public class DownsampleDecoder implements k2.ResourceDecoder {
    public final Downsampler downsampler;
    public final int kind;

    public DownsampleDecoder(Downsampler downsampler, int kind) {
        this.downsampler = downsampler;
        this.kind = kind;
    }
}
