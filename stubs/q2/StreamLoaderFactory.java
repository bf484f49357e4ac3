// Stand-in for Glide's loader factories: kind 0 data URL, 1 headers model over HTTP, to InputStream.
package q2;

public class StreamLoaderFactory {
    public final int kind;

    public StreamLoaderFactory(int kind) {
        this.kind = kind;
    }
}
