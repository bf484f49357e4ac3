// Stand-in for Glide's GlideUrl: a URL with its request headers.
package q2;

public class GlideUrl {
    public final String stringUrl;
    public final LazyHeaders headers;

    public GlideUrl(String url, LazyHeaders headers) {
        stringUrl = url;
        this.headers = headers;
    }
}
