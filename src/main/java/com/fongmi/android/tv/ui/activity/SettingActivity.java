/*
 * Settings screen: shows the saved DoH entry and opens a chooser for it, and links to the config,
 * custom and player settings. setDoh receives the chosen entry, passes it to Prefs.put and shows
 * it.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.github.catvod.utils.Prefs;

import app.dispatch.MultiModeHolder;
import app.input.ObjectDispatcher;
import callback.DohCallback;

public class SettingActivity extends FragmentActivity implements DohCallback {

    public static int marker;
    public TextView dohText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        dohText = findViewById(R.id.dohText);
        // Shows empty text when nothing is saved under doh.
        dohText.setText(Prefs.getString("doh", ""));
        dohText.setOnClickListener(view -> new MultiModeHolder(this, 15).show());
        // The config entry dispatches onResult(true) through an ObjectDispatcher built with this
        // activity.
        findViewById(R.id.config).setOnClickListener(view -> new ObjectDispatcher(11, this).onResult(true));
        findViewById(R.id.custom).setOnClickListener(view -> startActivity(new Intent(this, SettingCustomActivity.class)));
        findViewById(R.id.player).setOnClickListener(view -> startActivity(new Intent(this, SettingPlayerActivity.class)));
    }

    @Override
    public void setDoh(String doh) {
        Prefs.put(doh, "doh");
        dohText.setText(doh);
    }
}
