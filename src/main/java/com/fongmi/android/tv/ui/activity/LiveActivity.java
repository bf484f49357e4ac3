/*
 * Live screen: shows the current live source as text and opens a chooser when that text is
 * clicked. setLive receives the chosen source, stores it in LiveConfig and shows it.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;

import java.util.Objects;

import app.dispatch.MultiModeHolder;
import callback.LiveCallback;
import live.LiveConfig;

public class LiveActivity extends FragmentActivity implements LiveCallback {

    public TextView liveText;

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        liveText = findViewById(R.id.liveText);
        // A null current source is shown as empty text instead of failing.
        liveText.setText(Objects.toString(LiveConfig.instance.getCurrent(), ""));
        liveText.setOnClickListener(view -> new MultiModeHolder(this, 17).show());
    }

    @Override
    public void setLive(Object live) {
        LiveConfig.instance.current = live;
        liveText.setText(String.valueOf(live));
    }
}
