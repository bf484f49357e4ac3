// Stand-in for Glide's content-Uri loader factory (kind 2 InputStream, 1 PFD, 0 AFD).
package q2;

import android.content.ContentResolver;

public class UriLoaderFactory {
    public final ContentResolver resolver;
    public final int kind;

    public UriLoaderFactory(ContentResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }
}
