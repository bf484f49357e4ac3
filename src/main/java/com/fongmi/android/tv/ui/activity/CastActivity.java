/*
 * Cast playback screen that turns held left/right keys into one accumulated seek. Each key-down,
 * repeats included, counts up and shows the seek views. The matching key-up posts a seek task to
 * the main thread with the total offset, and onSeekEnd then shows the player position. Layout
 * views are looked up once in onCreate into ControlBinding and PlayerControlsBinding, so the key
 * handlers rely on onCreate having run.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.TaskRunnable;
import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;

import app.ui.widget.PlayerControlsBinding;
import player.PlayerController;
import ui.ControlBinding;
import widget.CastSeekTask;

public class CastActivity extends FragmentActivity {

    public final KeyDown keyDown = new KeyDown();
    public final Binding binding = new Binding();
    public PlayerController players = new PlayerController();
    public PlayerControlsBinding controls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        binding.control = new ControlBinding(this, findViewById(R.id.playButton), findViewById(R.id.seekInfo), findViewById(R.id.seekLayout));
        FrameLayout c = findViewById(R.id.controls);
        controls = new PlayerControlsBinding(c, c.findViewById(R.id.badge), c.findViewById(R.id.control), c.findViewById(R.id.time), c.findViewById(R.id.top), c.findViewById(R.id.end), c.findViewById(R.id.speed),
                c.findViewById(R.id.panel), c.findViewById(R.id.seekPanel), c.findViewById(R.id.title), c.findViewById(R.id.icon), c.findViewById(R.id.status), c.findViewById(R.id.clock), c.findViewById(R.id.buffer));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return super.onKeyDown(keyCode, event);
        // Auto-repeat key-downs count too, so holding the key grows the jump.
        keyDown.count++;
        binding.control.seekLayout.setVisibility(View.VISIBLE);
        binding.control.seekInfo.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key-up with no counted key-down falls through to default handling.
        if ((keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) || keyDown.count == 0) return super.onKeyUp(keyCode, event);
        // The offset is 10000 per counted key-down, signed by direction. Three right key-downs
        // give 30000, and two left give -20000.
        App.post(new TaskRunnable(18, new CastSeekTask(this, (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -10000 : 10000) * keyDown.count)));
        return true;
    }

    /**
     * The position is divided by 1000 for formatElapsedTime, so 75000 becomes "01:15".
     */
    public void onSeekEnd() {
        ((TextView) binding.control.seekInfo).setText(DateUtils.formatElapsedTime(players.getPosition() / 1000));
    }

    /**
     * Public counter of key-downs, shared with whatever code reads it after the seek is posted.
     */
    public static class KeyDown {

        public int count;
    }

    public static class Binding {

        public ControlBinding control;
    }
}
