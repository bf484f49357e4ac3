// Stand-in for Glide's resource-id loader factory (kind 2 Uri, 0 AssetFileDescriptor, 1 InputStream).
package q2;

import android.content.res.Resources;

public class h0_2 {
    public final int kind;
    public final Resources resources;

    public h0_2(int kind, Resources resources) {
        this.kind = kind;
        this.resources = resources;
    }
}
