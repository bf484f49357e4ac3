package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

public final class MediaSessionImplApi29 extends MediaSessionImplApi28 {

    /**
     * Builds the session through Api29Impl.h, so it always gets the "TV" tag.
     */
    @Override
    public final MediaSession l(Context context) {
        return Api29Impl.h(context);
    }

    public MediaSessionImplApi29(Context context) {
        super(context);
    }
}
