// Stand-in for Glide's asset loader factory (kind 1 InputStream, 0 AssetFileDescriptor).
package q2;

import android.content.res.AssetManager;

public class AssetLoaderFactory {
    public final AssetManager assets;
    public final int kind;

    public AssetLoaderFactory(AssetManager assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }
}
