// Stand-in for Glide's pass-through decoders (kind 0 Bitmap, 1 Drawable, 2 File).
package t2;

public class UnitDecoder implements k2.ResourceDecoder {
    public final int kind;

    public UnitDecoder(int kind) {
        this.kind = kind;
    }
}
