// Stand-in for Glide's pass-through decoders (kind 0 Bitmap, 1 Drawable, 2 File).
package t2;

public class c0_2 implements k2.q_2 {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }
}
