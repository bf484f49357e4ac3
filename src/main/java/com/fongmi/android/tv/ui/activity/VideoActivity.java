/*
 * Player screen: start and startFull pack the key, id, name, picture, mark and three flags into
 * the intent. onCreate reads back the name and fullscreen, binds the control bar, links the seek
 * view to the shared PlayerController and starts a clock built on the info label. Holding D-pad
 * left or right counts key-down events and shows the info panel, and on release that count becomes
 * one seek task posted through App. onSeekEnd refreshes the time text and the seek view, and
 * onDestroy cancels the clock's Timer.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.TaskRunnable;
import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.ui.custom.CustomSeekView;

import java.util.Timer;

import app.ui.widget.PlayerControlsBinding;
import app.ui.widget.PlayerInfoHolder;
import player.PlayerController;
import widget.VideoSeekTask;

public class VideoActivity extends FragmentActivity {

    public static int marker;
    public final KeyDown keyDown = new KeyDown();
    public PlayerController players = new PlayerController();
    public boolean fullscreen;
    public PlayerInfoHolder info, clock;
    public PlayerControlsBinding controls;
    private CustomSeekView seek;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        // Plain entry point: no mark, and collect, cast and fullscreen all false.
        startFull(activity, key, id, name, pic, null, false, false, false);
    }

    public static void startFull(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast, boolean fullscreen) {
        Intent intent = new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic);
        activity.startActivity(intent.putExtra("mark", mark).putExtra("collect", collect).putExtra("cast", cast).putExtra("fullscreen", fullscreen));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullscreen = getIntent().getBooleanExtra("fullscreen", false);
        setContentView(R.layout.activity_video);
        setTitle(getIntent().getStringExtra("name"));
        LinearLayout c = findViewById(R.id.control);
        controls = new PlayerControlsBinding(c, c.findViewById(R.id.time), c.findViewById(R.id.end), c.findViewById(R.id.speed), c.findViewById(R.id.title), c.findViewById(R.id.status), c.findViewById(R.id.clock),
                c.findViewById(R.id.buffer), c.findViewById(R.id.action), c.findViewById(R.id.rewind), seek = c.findViewById(R.id.seek), c.findViewById(R.id.top), c.findViewById(R.id.panel), c.findViewById(R.id.seekInfo));
        // The seek view reads positions from the same controller that this activity plays through.
        seek.player = players;
        info = PlayerInfoHolder.bind(findViewById(R.id.info));
        clock = PlayerInfoHolder.forClockView((TextView) info.label);
        clock.startTimer();
    }

    @Override
    protected void onDestroy() {
        ((Timer) clock.timer).cancel();
        // The clock's Timer is cancelled first; a java.util.Timer keeps its thread alive until it
        // is cancelled.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return super.onKeyDown(keyCode, event);
        // Each key-down counts one step, including the auto-repeats sent while the key is held.
        keyDown.holdCount++;
        ((View) info.root).setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A release with no counted key-down falls through to the default handling.
        if ((keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) || keyDown.holdCount == 0) return super.onKeyUp(keyCode, event);
        // The offset is 10000 per counted step and negative for left: three steps right give
        // 30000, two steps left give -20000.
        App.post(new TaskRunnable(19, new VideoSeekTask(this, (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -10000 : 10000) * keyDown.holdCount)));
        return true;
    }

    public void onSeekEnd() {
        // The position is divided by 1000 for formatElapsedTime, so 125000 shows as 02:05.
        controls.timeText.setText(DateUtils.formatElapsedTime(players.getPosition() / 1000));
        seek.update();
    }

    public void hideInfo() {
        ((View) info.root).setVisibility(View.GONE);
    }

    public void playEpisode(Episode episode) {
        setTitle(episode.getName());
        // Rewinds to the start before playing the new episode.
        players.seekTo(0);
        players.play();
    }

    public static class KeyDown {

        public int holdCount;
    }
}
