// Stand-in for Glide's resource-id loader factory (kind 2 Uri, 0 AssetFileDescriptor, 1 InputStream).
package q2;

import android.content.res.Resources;

public class ResourceLoaderFactory {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(int kind, Resources resources) {
        this.kind = kind;
        this.resources = resources;
    }
}
