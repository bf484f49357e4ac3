// Stand-in for Glide's context loader factories (resource ids, Uris, media-store thumbnails), chosen by kind.
package q2;

import android.content.Context;

public class ContextLoaderFactory {
    public final Context context;
    public final int kind;

    public ContextLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
