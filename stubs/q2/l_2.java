// Stand-in for Glide's context loader factories (resource ids, Uris, media-store thumbnails), chosen by kind.
package q2;

import android.content.Context;

public class l_2 {
    public final Context context;
    public final int kind;

    public l_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
