// Stand-in for AndroidX MediaSessionCompat.Callback: the platform callback bound to its session.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public class MediaSessionCallback extends MediaSession.Callback {
    public final RoleHolder session;

    public MediaSessionCallback(RoleHolder session) {
        this.session = session;
    }
}
