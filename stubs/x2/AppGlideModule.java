// Stand-in for Glide's AppGlideModule: registers the app's components.
package x2;

import android.content.Context;

public abstract class AppGlideModule {
    public abstract void registerComponents(Context context, com.bumptech.glide.RequestBuilder glide, com.bumptech.glide.Registry registry);
}
