// Stand-in for AndroidX MediaSessionCompat.MediaSessionImpl.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.os.Handler;

public interface MediaSessionImpl {
    void setMediaButtonReceiver(PendingIntent intent);

    MediaSessionCompat.Token getSessionToken();

    void setCallback(MediaSessionCallback callback, Handler handler);
}
