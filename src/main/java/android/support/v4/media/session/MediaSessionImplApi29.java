package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

public final class MediaSessionImplApi29 extends MediaSessionImplApi28 {

    /**
     * Builds the session through Api29Impl.newSession, so it always gets the "TV" tag.
     */
    @Override
    public final MediaSession createSession(Context context) {
        return Api29Impl.newSession(context);
    }

    public MediaSessionImplApi29(Context context) {
        super(context);
    }
}
