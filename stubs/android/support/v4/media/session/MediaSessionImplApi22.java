// Stand-in for AndroidX MediaSessionImplApi22.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionImplApi22 extends MediaSessionImplApi21 {
    public MediaSessionImplApi22(Context context) {
        super(context);
    }
}
