// Stand-in for AndroidX MediaSessionImplApi28.
package android.support.v4.media.session;

import android.content.Context;

public class u_2 extends s_2 {
    public u_2(Context context) {
        super(context);
    }
}
