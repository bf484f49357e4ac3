// Stand-in for AndroidX PlaybackStateCompat: an immutable playback state.
package android.support.v4.media.session;

import android.os.Bundle;

import java.util.List;

public class PlaybackStateCompat {
    public final int a;
    public final long b;
    public final long c;
    public final float d;
    public final long e;
    public final int f;
    public final CharSequence g;
    public final long h;
    public final List i;
    public final long j;
    public final Bundle k;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode, CharSequence errorMessage, long updateTime, List customActions, long activeItemId, Bundle extras) {
        a = state;
        b = position;
        c = bufferedPosition;
        d = speed;
        e = actions;
        f = errorCode;
        g = errorMessage;
        h = updateTime;
        i = customActions;
        j = activeItemId;
        k = extras;
    }
}
