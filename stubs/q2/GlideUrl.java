// Stand-in for Glide's GlideUrl: a URL with its request headers.
package q2;

public class GlideUrl {
    public final String a;
    public final LazyHeaders b;

    public GlideUrl(String url, LazyHeaders headers) {
        a = url;
        b = headers;
    }
}
