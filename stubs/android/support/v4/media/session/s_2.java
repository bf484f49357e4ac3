// Stand-in for AndroidX MediaSessionImplApi22.
package android.support.v4.media.session;

import android.content.Context;

public class s_2 extends r_2 {
    public s_2(Context context) {
        super(context);
    }
}
