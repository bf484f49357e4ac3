// Stand-in for AndroidX MediaSessionImplApi21: wraps a platform MediaSession.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

public class MediaSessionImplApi21 implements MediaSessionImpl {
    public final MediaSession session;
    private final MediaSessionCompat.Token token;

    public MediaSessionImplApi21(Context context) {
        session = createSession(context);
        token = new MediaSessionCompat.Token(session.getSessionToken());
    }

    /**
     * The tag is fixed as "TV", whereas the library's MediaSessionCompat gives MediaSession the
     * caller's tag.
     */
    public MediaSession createSession(Context context) {
        return new MediaSession(context, "TV");
    }

    @Override
    public void setMediaButtonReceiver(PendingIntent intent) {
        session.setMediaButtonReceiver(intent);
    }

    @Override
    public MediaSessionCompat.Token getSessionToken() {
        return token;
    }

    @Override
    public void setCallback(MediaSessionCallback callback, Handler handler) {
        session.setCallback(callback, handler);
    }
}
