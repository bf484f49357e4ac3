// Stand-in for Glide's ResourceDrawableDecoder (resource Uri to Drawable).
package u2;

import android.content.Context;

public class d_2 implements k2.q_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
