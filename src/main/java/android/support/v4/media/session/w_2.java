package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

public final class w_2 extends u_2 {

    /**
     * Builds the session through v_2.h, so it always gets the "TV" tag.
     */
    @Override
    public final MediaSession l(Context context) {
        return v_2.h(context);
    }

    public w_2(Context context) {
        super(context);
    }
}
