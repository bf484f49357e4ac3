// Stand-in for AndroidX MediaControllerCompat's API 29 implementation.
package android.support.v4.media.session;

import android.content.Context;

public class MediaControllerImplApi29 extends MediaControllerImpl {
    public MediaControllerImplApi29(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
