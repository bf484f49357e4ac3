// Stand-in for Glide's media-store loader factory (kind 1 InputStream, 0 ParcelFileDescriptor).
package r2;

import android.content.Context;

public class MediaStoreLoaderFactory {
    public final Context context;
    public final int kind;

    public MediaStoreLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
