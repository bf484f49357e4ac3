// Stand-in for AndroidX PlaybackStateCompat.Builder: copies a state's fields.
package android.support.v4.media.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PlaybackStateBuilder {
    public final List a;
    public long b;
    public long c;
    public int d;
    public CharSequence e;
    public long f;
    public Bundle g;

    public PlaybackStateBuilder(PlaybackStateCompat state) {
        a = state.i == null ? new ArrayList() : new ArrayList(state.i);
        b = state.c;
        c = state.e;
        d = state.f;
        e = state.g;
        f = state.j;
        g = state.k;
    }
}
