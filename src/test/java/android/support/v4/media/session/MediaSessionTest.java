/*
 * Checks that a RoleHolder builds a session whose secondary holder carries the same token. Other
 * tests check that updatePlaybackState projects a state's position to the current time, capped by
 * the duration and floored at zero. project advances the clock, builds an old state and returns
 * null when the update hands back the same object.
 */
package android.support.v4.media.session;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionTest {

    @Test
    public void theSessionsControllerCarriesItsToken() {
        Context ctx = RuntimeEnvironment.getApplication();
        RoleHolder session = new RoleHolder(ctx);
        MediaSessionImplApi29 impl = (MediaSessionImplApi29) session.primary;
        assertEquals(0, ((RoleHolder) session.secondary).kind);
        assertSame(impl.getSessionToken(), ((RoleHolder) session.secondary).secondary);
        // dpWidth must equal 320 dp converted at the test device's density.
        assertEquals(Math.round(320 * ctx.getResources().getDisplayMetrics().density), RoleHolder.dpWidth);
    }

    private static PlaybackStateCompat project(int state, float speed, boolean duration) {
        // Moving the clock forward ensures the update time 2 s back is a positive elapsed time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Bundle bundle = new Bundle();
        if (duration) bundle.putLong("android.media.metadata.DURATION", 11000);
        // Position 10000, last updated 2000 ms before now. Duration 11000 only when requested.
        PlaybackStateCompat old = new PlaybackStateCompat(state, 10000, 0, speed, 0, 0, null, SystemClock.elapsedRealtime() - 2000, null, 0, null);
        PlaybackStateCompat now = RoleHolder.updatePlaybackState(old, new MediaMetadataCompat(bundle));
        // Getting the same object back means no projection was made.
        return now == old ? null : now;
    }

    @Test
    public void thePositionIsProjectedToNowAndCappedByTheDuration() {
        PlaybackStateCompat now = project(3, 1f, true);
        // 10000 + 2000 × 1 = 12000, capped at the 11000 duration. The update time becomes now.
        assertEquals(11000, now.position);
        assertEquals(SystemClock.elapsedRealtime(), now.updateTime);
        // Without a duration there is no cap, so 12000 stands.
        assertEquals(12000, project(3, 1f, false).position);
    }

    @Test
    public void aPausedStateStaysAndARewindStopsAtZero() {
        assertNull(project(2, 1f, true));
        // 10000 + 2000 × -6 = -2000, floored to 0.
        assertEquals(0, project(4, -6f, true).position);
    }
}
