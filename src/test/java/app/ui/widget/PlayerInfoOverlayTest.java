package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerInfoOverlayTest {

    @Test
    public void theVideoOverlayBindsItsViewsAndTheClockTicks() throws Exception {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertSame(act.findViewById(R.id.info), act.info.getRoot());
        assertSame(act.findViewById(R.id.clock), act.info.label);
        assertSame(act.findViewById(R.id.progress), act.info.timer);
        TextView clock = act.findViewById(R.id.clock);
        for (long end = System.currentTimeMillis() + 5000; clock.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aMissingViewIsNamed() {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RelativeLayout root = new RelativeLayout(act);
        TextView clock = new TextView(act);
        clock.setId(R.id.clock);
        root.addView(clock);
        assertEquals("Missing required view with ID: com.android.aiptv:id/duration", assertThrows(NullPointerException.class, () -> PlayerInfoHolder.bind(root)).getMessage());
    }
}
