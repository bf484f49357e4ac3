// Stand-in for Glide's file loader factory (kind 1 InputStream, 0 ParcelFileDescriptor).
package q2;

public class q_2 {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }
}
