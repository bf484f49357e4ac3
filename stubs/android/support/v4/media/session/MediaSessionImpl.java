// Stand-in for AndroidX MediaSessionCompat.MediaSessionImpl.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.os.Handler;

public interface MediaSessionImpl {
    void g(PendingIntent intent);

    MediaSessionCompat.Token b();

    void d(MediaSessionCallback callback, Handler handler);
}
