// Stand-in for AndroidX MediaSessionImplApi28.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionImplApi28 extends MediaSessionImplApi22 {
    public MediaSessionImplApi28(Context context) {
        super(context);
    }
}
