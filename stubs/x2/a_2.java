// Stand-in for Glide's AppGlideModule: registers the app's components.
package x2;

import android.content.Context;

public abstract class a_2 {
    public abstract void n(Context context, com.bumptech.glide.b_2 glide, com.bumptech.glide.j_2 registry);
}
