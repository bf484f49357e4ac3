// Stand-in for AndroidX MediaSessionCompat.MediaSessionImpl.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.os.Handler;

public interface p_2 {
    void g(PendingIntent intent);

    MediaSessionCompat.Token b();

    void d(l_2 callback, Handler handler);
}
