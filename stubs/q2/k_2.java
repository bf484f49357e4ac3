// Stand-in for Glide's loader factories: kind 0 data URL, 1 headers model over HTTP, to InputStream.
package q2;

public class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }
}
