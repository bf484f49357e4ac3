/*
 * Checks the player view bindings on Robolectric. The overlay clock found through the layout is
 * the same view the activity's info holder exposes, and that view gets filled with the time. A
 * bind over a layout that lacks a required view fails with a message naming that view. The control
 * bindings of both player activities return their layout roots.
 */
package app.ui.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewsTest {

    @Test
    public void theOverlayClockTicks() throws Exception {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        TextView clock = act.findViewById(R.id.info).findViewById(R.id.clock);
        assertSame(clock, act.info.label);
        // The clock is filled by main-looper work, so the looper is idled every 20 ms until text
        // appears; after 5 s the loop just stops and the format check below fails instead.
        for (long end = System.currentTimeMillis() + 5000; clock.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aMissingOverlayViewIsNamed() {
        RelativeLayout root = new RelativeLayout(RuntimeEnvironment.getApplication());
        TextView clock = new TextView(root.getContext());
        clock.setId(R.id.clock);
        root.addView(clock);
        // The root holds only the clock, so binding stops at duration and the message carries its
        // full package-qualified resource name.
        assertEquals("Missing required view with ID: com.android.aiptv:id/duration", assertThrows(NullPointerException.class, () -> PlayerInfoHolder.bind(root)).getMessage());
    }

    @Test
    public void bothControlLayoutsGiveTheirRoots() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertSame(video.findViewById(R.id.control), video.controls.getRoot());
        CastActivity cast = Robolectric.buildActivity(CastActivity.class).setup().get();
        // The two layouts use different IDs, control and controls, so each root is looked up by
        // its own.
        assertSame(cast.findViewById(R.id.controls), cast.controls.getRoot());
    }
}
