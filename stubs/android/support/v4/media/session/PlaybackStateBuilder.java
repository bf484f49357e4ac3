// Stand-in for AndroidX PlaybackStateCompat.Builder: copies a state's fields.
package android.support.v4.media.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PlaybackStateBuilder {
    public final List customActions;
    public long bufferedPosition;
    public long actions;
    public int errorCode;
    public CharSequence errorMessage;
    public long activeItemId;
    public Bundle extras;

    /**
     * Omits state, position, speed and update time; the library's Builder copies these too.
     */
    public PlaybackStateBuilder(PlaybackStateCompat state) {
        customActions = state.customActions == null ? new ArrayList() : new ArrayList(state.customActions);
        bufferedPosition = state.bufferedPosition;
        actions = state.actions;
        errorCode = state.errorCode;
        errorMessage = state.errorMessage;
        activeItemId = state.activeItemId;
        extras = state.extras;
    }
}
