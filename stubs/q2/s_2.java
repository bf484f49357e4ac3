// Stand-in for Glide's GlideUrl: a URL with its request headers.
package q2;

public class s_2 {
    public final String a;
    public final w_2 b;

    public s_2(String url, w_2 headers) {
        a = url;
        b = headers;
    }
}
