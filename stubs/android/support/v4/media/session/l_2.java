// Stand-in for AndroidX MediaSessionCompat.Callback: the platform callback bound to its session.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public class l_2 extends MediaSession.Callback {
    public final RoleHolder session;

    public l_2(RoleHolder session) {
        this.session = session;
    }
}
