package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fongmi.android.tv.bean.Episode;

import player.PlayerController;

public class VideoActivity extends FragmentActivity {

    public static int marker;
    public final KeyDown keyDown = new KeyDown();
    public PlayerController players = new PlayerController();
    public boolean fullscreen;
    private TextView info;

    public static void start(Activity activity, String key, String id, String name, String pic) {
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
        setContentView(info = new TextView(this));
        info.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) keyDown.holdCount++;
        return super.onKeyDown(keyCode, event);
    }

    public void onSeekEnd() {
        info.setText(DateUtils.formatElapsedTime(players.getPosition() / 1000));
        info.setVisibility(View.VISIBLE);
    }

    public void hideInfo() {
        info.setVisibility(View.GONE);
    }

    public void playEpisode(Episode episode) {
        info.setText(episode.getName());
        info.setVisibility(View.VISIBLE);
        players.seekTo(0);
        players.play();
    }

    public static class KeyDown {

        public int holdCount;
    }
}
