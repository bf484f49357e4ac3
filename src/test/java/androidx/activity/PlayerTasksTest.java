package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import player.PlayerHolder;
import widget.FloatingView;
import widget.ShowTask;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void holdLeft(android.app.Activity act) {
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        idle();
    }

    @Test
    public void castKeyHoldSeeksBackAndHidesTheSeekUi() {
        CastActivity act = Robolectric.buildActivity(CastActivity.class).setup().get();
        act.players.seekTo(60000);
        holdLeft(act);
        assertEquals(50000, act.players.getPosition());
        assertTrue(act.players.isPlaying());
        assertEquals(0, act.keyDown.count);
        assertEquals(View.GONE, act.binding.control.seekInfo.getVisibility());
        assertEquals(View.GONE, act.binding.control.seekLayout.getVisibility());
    }

    @Test
    public void videoKeyHoldSeeksBackAndHidesTheInfo() {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        act.players.seekTo(60000);
        holdLeft(act);
        assertEquals(50000, act.players.getPosition());
        assertTrue(act.players.isPlaying());
        assertEquals(0, act.keyDown.holdCount);
        assertEquals(View.GONE, ((View) act.info.root).getVisibility());
        assertEquals(50000, ((CustomSeekView) act.findViewById(com.android.aiptv.R.id.seek)).position);
    }

    @Test
    public void danmakuResyncsAndFollowsThePref() {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        DanmakuView view = act.players.danmakuView = new DanmakuView(act);
        view.d();
        DanmakuHandler handler = view.c;
        act.players.seekTo(5000);
        act.players.play();
        Prefs.p(true, "danmu");
        new d_2(12, act.players).run();
        idle();
        assertEquals(5000, handler.position);
        assertTrue(handler.visible && view.g);
        Prefs.p(false, "danmu");
        new d_2(12, act.players).run();
        idle();
        assertFalse(handler.visible || view.g);
    }

    @Test
    public void releaseStopsTheEngineAndResetsTheHolder() {
        PlayerHolder holder = new PlayerHolder();
        PlayerEngine engine = holder.engine = new PlayerEngine();
        engine.seekTo(5000);
        engine.play();
        new d_2(11, holder).run();
        assertFalse(engine.isPlaying());
        assertEquals(0, engine.getPosition());
        assertNull(holder.engine);
    }

    @Test
    public void theActivatedEpisodeIsSelectedThenFocused() {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        VerticalGridView grid = new VerticalGridView(act);
        act.addContentView(grid, new FrameLayout.LayoutParams(-1, -1));
        EpisodeFragment fragment = new EpisodeFragment(grid);
        fragment.adapter.items.add(App.instance.gson.fromJson("{name:'e0'}", Episode.class));
        fragment.adapter.items.add(App.instance.gson.fromJson("{name:'e1',activated:true}", Episode.class));
        fragment.adapter.notifyDataSetChanged();
        new d_2(27, fragment).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(grid.getChildAt(1).isFocused());
    }

    @Test
    public void theFloatingViewShowsOnceInAnUndimmedDialog() {
        App.instance.activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        FloatingView view = new FloatingView(App.instance.activity);
        int[] hidden = {0};
        view.hideTask = () -> hidden[0]++;
        new FrameLayout(App.instance.activity).addView(view);
        new d_2(22, new ShowTask(view)).run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        new d_2(22, new ShowTask(view)).run();
        idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog, view.dialogHolder.dialog);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals((int) (App.instance.getResources().getDisplayMetrics().widthPixels * 0.8f), dialog.getWindow().getAttributes().width);
        assertEquals(0f, dialog.getWindow().getAttributes().dimAmount, 0f);
        assertEquals(1, hidden[0]);
    }

    @Test
    public void seekViewRefreshesAndTitleUnlocks() {
        VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        CustomSeekView seek = act.findViewById(com.android.aiptv.R.id.seek);
        act.players.seekTo(7000);
        new d_2(20, seek).run();
        assertEquals(7000, seek.position);
        CustomTitleView title = new CustomTitleView(act);
        title.locked = true;
        new d_2(21, title).run();
        assertFalse(title.locked);
    }

    @Test
    public void liveOpensFromTheAppContext() {
        new d_2(9, LiveConfig.instance).run();
        Intent intent = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
