// Stand-in for Glide's File/String/Uri/URL/byte[] loader factories, chosen by kind.
package q2;

public class SourceLoaderFactory {
    public final int kind;

    public SourceLoaderFactory(int kind) {
        this.kind = kind;
    }
}
