// Stand-in for Glide's File/String/Uri/URL/byte[] loader factories, chosen by kind.
package q2;

public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
