package android.support.v4.media.session;

import static org.junit.Assert.*;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class V2RolesTest {

    @Test
    public void formatReadersDefaultAndSessionNeedsAContext() {
        MediaFormat fmt = new MediaFormat();
        assertEquals(-1, v_2.C(fmt));
        assertEquals(1.0f, v_2.a(fmt), 0f);
        assertEquals(Long.MAX_VALUE, v_2.c(fmt));
        fmt.setInteger("bitrate", 800);
        assertEquals(800, v_2.C(fmt));
        assertNotNull(v_2.h(RuntimeEnvironment.getApplication()).getSessionToken());
        assertThrows(IllegalArgumentException.class, () -> v_2.h(null));
    }
}
