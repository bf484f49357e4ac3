package android.support.v4.media.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.session.MediaSession;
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
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        k_2 session = new k_2(ctx);
        w_2 impl = (w_2) session.primary;
        k_2 controller = (k_2) session.secondary;
        assertTrue(impl.a instanceof MediaSession);
        assertEquals(0, controller.kind);
        assertSame(impl.b(), controller.secondary);
        assertSame(impl.a.getSessionToken(), impl.b().a);
        assertEquals(Math.round(320 * ctx.getResources().getDisplayMetrics().density), k_2.dpWidth);
    }

    private static PlaybackStateCompat state(int state, long position, float speed) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        return new PlaybackStateCompat(state, position, 0, speed, 0, 0, null, SystemClock.elapsedRealtime() - 2000, null, 0, null);
    }

    private static MediaMetadataCompat duration(long ms) {
        Bundle bundle = new Bundle();
        bundle.putLong("android.media.metadata.DURATION", ms);
        return new MediaMetadataCompat(bundle);
    }

    @Test
    public void thePositionIsProjectedToNowAndCappedByTheDuration() {
        PlaybackStateCompat now = k_2.updatePlaybackState(state(3, 10000, 1f), duration(11000));
        assertEquals(11000, now.b);
        assertEquals(SystemClock.elapsedRealtime(), now.h);
        assertEquals(12000, k_2.updatePlaybackState(state(3, 10000, 1f), null).b);
    }

    @Test
    public void aPausedStateStaysAndARewindStopsAtZero() {
        PlaybackStateCompat paused = state(2, 10000, 1f);
        assertSame(paused, k_2.updatePlaybackState(paused, duration(11000)));
        assertEquals(0, k_2.updatePlaybackState(state(4, 1000, -1f), duration(11000)).b);
    }
}
