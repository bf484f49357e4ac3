// Stand-in for Glide's ImageDecoder-based bitmap decoders (kind 1 InputStream, 0 ByteBuffer).
package t2;

public class ImageDecoderBitmapDecoder implements k2.ResourceDecoder {
    public final int kind;

    public ImageDecoderBitmapDecoder(int kind) {
        this.kind = kind;
    }
}
