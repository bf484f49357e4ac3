// Stand-in for AndroidX MediaControllerCompat's implementation: the session token it is bound to.
package android.support.v4.media.session;

import android.content.Context;

public class MediaControllerImpl {
    public final Context context;
    public final MediaSessionCompat.Token sessionToken;

    public MediaControllerImpl(Context context, MediaSessionCompat.Token token) {
        this.context = context;
        sessionToken = token;
    }
}
