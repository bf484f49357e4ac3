// Stand-in for AndroidX MediaControllerCompat's implementation: the session token it is bound to.
package android.support.v4.media.session;

import android.content.Context;

public class i_2 {
    public final Context a;
    public final MediaSessionCompat.Token b;

    public i_2(Context context, MediaSessionCompat.Token token) {
        a = context;
        b = token;
    }
}
