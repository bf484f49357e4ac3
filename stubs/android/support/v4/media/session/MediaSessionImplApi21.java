// Stand-in for AndroidX MediaSessionImplApi21: wraps a platform MediaSession.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

public class MediaSessionImplApi21 implements MediaSessionImpl {
    public final MediaSession a;
    private final MediaSessionCompat.Token token;

    public MediaSessionImplApi21(Context context) {
        a = createSession(context);
        token = new MediaSessionCompat.Token(a.getSessionToken());
    }

    public MediaSession createSession(Context context) {
        return new MediaSession(context, "TV");
    }

    @Override
    public void g(PendingIntent intent) {
        a.setMediaButtonReceiver(intent);
    }

    @Override
    public MediaSessionCompat.Token b() {
        return token;
    }

    @Override
    public void d(MediaSessionCallback callback, Handler handler) {
        a.setCallback(callback, handler);
    }
}
