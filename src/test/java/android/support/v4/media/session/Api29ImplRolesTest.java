/*
 * Checks that Api29Impl's MediaFormat readers return defaults for absent keys: -1 bitrate, 1.0
 * aspect ratio, Long.MAX_VALUE offset. It also checks that a set bitrate is read back and that
 * creating a session needs a non-null context.
 */
package android.support.v4.media.session;

import static org.junit.Assert.*;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Api29ImplRolesTest {

    @Test
    public void formatReadersDefaultAndSessionNeedsAContext() {
        MediaFormat fmt = new MediaFormat();
        assertEquals(-1, Api29Impl.getBitrate(fmt));
        assertEquals(1.0f, Api29Impl.getPixelAspectRatio(fmt), 0f);
        assertEquals(Long.MAX_VALUE, Api29Impl.getSubsampleOffsetUs(fmt));
        // Setting the key proves the reader returns stored values, not only its default.
        fmt.setInteger("bitrate", 800);
        assertEquals(800, Api29Impl.getBitrate(fmt));
        assertNotNull(Api29Impl.newSession(RuntimeEnvironment.getApplication()).getSessionToken());
        // A null context must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Api29Impl.newSession(null));
    }
}
