/*
 * Builds TaskRunnable objects from a number and a target and checks the effect of run() on media
 * objects, on process lifecycle dispatch, on the fully-drawn report and on activity recreation,
 * plus the copying done by BackEventCompat. The static counter in Counting is reset inside the
 * test that reads it.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.window.BackEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleEvent;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityRolesTest {

    /**
     * Counts onCreate calls across all instances, so a recreation shows up as a second create.
     */
    public static class Counting extends Activity {
        static int creates;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            creates++;
        }
    }

    @Test
    public void mediaStepsReleaseTheCollectorAndRefreshTheManifest() {
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector();
        SsMediaSource source = new SsMediaSource();
        // Task 6 releases the analytics collector, and task 7 loads the source's manifest exactly
        // once.
        new TaskRunnable(6, collector).run();
        new TaskRunnable(7, source).run();
        assertTrue(collector.released && source.manifestLoads == 1);
    }

    @Test
    public void processOwnerDispatchesPauseThenStopOnlyWhenNothingResumed() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        List<LifecycleEvent> events = new ArrayList<>();
        owner.registry.addObserver((source, event) -> events.add(event));
        // Both flags are cleared so the test can observe that they are set again.
        owner.pauseSent = owner.stopSent = false;
        // With one resumed activity still counted, the task dispatches nothing.
        owner.resumedCounter = 1;
        new TaskRunnable(5, owner).run();
        assertTrue(events.isEmpty());
        owner.resumedCounter = 0;
        new TaskRunnable(5, owner).run();
        // With no resumed activity, pause is sent before stop.
        assertEquals(List.of(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), events);
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void fullyDrawnRunsOnceAndRecreate() {
        ReportFullyDrawnExecutor holder = new ReportFullyDrawnExecutor();
        int[] runs = {0};
        holder.currentRunnable = () -> runs[0]++;
        new TaskRunnable(1, holder).run();
        // The second run does not call the stored runnable again, so the count stays at 1.
        new TaskRunnable(1, holder).run();
        assertEquals(1, runs[0]);
        assertNull(new ReportFullyDrawn(Robolectric.buildActivity(FragmentActivity.class).setup().get()).invoke());
        // The count is reset here because the counter is static and other tests may have created
        // this activity.
        Counting.creates = 0;
        Counting act = Robolectric.buildActivity(Counting.class).setup().get();
        new TaskRunnable(4, act).run();
        // Recreation is posted to the main looper; idling runs it and produces the second
        // onCreate.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Counting.creates);
    }

    @Test
    public void backEventCopiesTheFourValues() {
        // The four values from the platform BackEvent appear in this exact toString format.
        assertEquals("BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}", new BackEventCompat(new BackEvent(1f, 2f, .5f, 0)).toString());
        assertThrows(NullPointerException.class, () -> new BackEventCompat(null));
    }
}
