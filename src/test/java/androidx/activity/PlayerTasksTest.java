/*
 * Drives the player screens under Robolectric. It seeks with a held left key on the cast and video
 * activities, resyncs and toggles danmaku from a preference, releases the engine, focuses the
 * activated episode, shows the floating view once, refreshes the seek and title views, and opens
 * the live screen. Many steps post work to the main looper, so the tests idle it before they
 * assert.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.github.catvod.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import danmaku.DanmakuHandler;
import fragment.EpisodeFragment;
import live.LiveConfig;
import master.flame.danmaku.ui.widget.DanmakuView;
import media.PlayerEngine;
import player.PlayerController;
import player.PlayerHolder;
import widget.FloatingView;
import widget.ShowTask;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {

    /**
     * Runs every task already posted to the main looper before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity, seeks its player to 60000 ms, sends one left key press and idles. The
     * tests then expect the position to be 10 s earlier.
     */
    private static <T extends Activity> T seekBackFrom60s(Class<T> type) {
        T act = Robolectric.buildActivity(type).setup().get();
        (act instanceof CastActivity ? ((CastActivity) act).players : ((VideoActivity) act).players).seekTo(60000);
        // Down and up are both sent so that the key-hold state is finished and reset before the
        // assertions.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        idle();
        return act;
    }

    @Test
    public void castKeyHoldSeeksAndHidesTheSeekUi() {
        CastActivity act = seekBackFrom60s(CastActivity.class);
        // 60000 - 10000 = 50000 ms, and playback continues after the seek.
        assertEquals(50000, act.players.getPosition());
        assertTrue(act.players.isPlaying());
        // The key-down counter returns to 0 once the key is released.
        assertEquals(0, act.keyDown.count);
        assertTrue(act.binding.control.seekInfo.getVisibility() == View.GONE && act.binding.control.seekLayout.getVisibility() == View.GONE);
    }

    @Test
    public void videoKeyHoldSeeksAndHidesTheInfo() {
        VideoActivity act = seekBackFrom60s(VideoActivity.class);
        assertEquals(0, act.keyDown.holdCount);
        assertEquals(View.GONE, ((View) act.info.root).getVisibility());
        // 50000 ms shown as mm:ss is "00:50".
        assertEquals("00:50", act.controls.timeText.getText().toString());
    }

    @Test
    public void danmakuResyncsAndFollowsThePref() {
        PlayerController players = new PlayerController();
        DanmakuView view = players.danmakuView = new DanmakuView(App.instance);
        // prepare gives the view the handler that the test reads below.
        view.prepare();
        DanmakuHandler handler = view.handler;
        players.seekTo(5000);
        players.play();
        // With the "danmu" preference on, task 12 shows the danmaku.
        Prefs.put(true, "danmu");
        new TaskRunnable(12, players).run();
        idle();
        // The handler's position is synced to the player's 5000 ms.
        assertEquals(5000, handler.position);
        assertTrue(handler.visible && view.danmakuVisible);
        Prefs.put(false, "danmu");
        new TaskRunnable(12, players).run();
        idle();
        // With the preference off, the same task hides both the handler and the view.
        assertFalse(handler.visible || view.danmakuVisible);
    }

    @Test
    public void releaseStopsTheEngineAndResetsTheHolder() {
        PlayerHolder holder = new PlayerHolder();
        PlayerEngine engine = holder.engine = new PlayerEngine();
        engine.play();
        // Task 11 stops playback and clears the holder's engine field.
        new TaskRunnable(11, holder).run();
        assertFalse(engine.isPlaying());
        assertNull(holder.engine);
    }

    @Test
    public void theActivatedEpisodeIsSelectedThenFocused() {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        VerticalGridView grid = new VerticalGridView(act);
        act.addContentView(grid, new FrameLayout.LayoutParams(-1, -1));
        EpisodeFragment fragment = new EpisodeFragment(grid);
        fragment.adapter.items.add(App.instance.gson.fromJson("{name:'e0'}", Episode.class));
        // Only the second episode is activated, so focus should land on child 1.
        fragment.adapter.items.add(App.instance.gson.fromJson("{name:'e1',activated:true}", Episode.class));
        fragment.adapter.notifyDataSetChanged();
        new TaskRunnable(27, fragment).run();
        // Advances the main looper clock by 300 ms so that posts delayed by up to that long also
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(grid.getChildAt(1).isFocused());
    }

    @Test
    public void theFloatingViewShowsOnce() {
        // The floating view is given a current activity through the app instance.
        App.instance.activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        FloatingView view = new FloatingView(App.instance);
        int[] hidden = {0};
        // Counts calls to hideTask, so the test can check it ran exactly once.
        view.hideTask = () -> hidden[0]++;
        // The view is attached to a parent before it is shown.
        new FrameLayout(App.instance).addView(view);
        new TaskRunnable(22, new ShowTask(view)).run();
        // The dialog opened by the first show; the second run must leave it showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        new TaskRunnable(22, new ShowTask(view)).run();
        idle();
        assertTrue(dialog.isShowing());
        // The dialog width is 80% of the display width, truncated to an int.
        assertEquals((int) (App.instance.getResources().getDisplayMetrics().widthPixels * 0.8f), dialog.getWindow().getAttributes().width);
        assertEquals(1, hidden[0]);
    }

    @Test
    public void seekViewRefreshesAndTitleUnlocks() {
        CustomSeekView seek = new CustomSeekView(App.instance);
        (seek.player = new PlayerController()).seekTo(7000);
        // Task 20 copies the player's 7000 ms position into the seek view.
        new TaskRunnable(20, seek).run();
        assertEquals(7000, seek.position);
        CustomTitleView title = new CustomTitleView(App.instance);
        title.locked = true;
        // Task 21 clears the title's lock.
        new TaskRunnable(21, title).run();
        assertFalse(title.locked);
    }

    @Test
    public void liveOpensFromTheAppContext() {
        // Task 9 on the live config starts LiveActivity from the application context.
        new TaskRunnable(9, LiveConfig.instance).run();
        assertEquals(LiveActivity.class.getName(), shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }
}
