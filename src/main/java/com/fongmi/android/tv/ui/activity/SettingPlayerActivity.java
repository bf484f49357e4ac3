/*
 * Player settings screen whose buffer entry opens a RoleHolder and calls showAndSetup.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.support.v4.media.session.RoleHolder;

import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;

public class SettingPlayerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_player);
        findViewById(R.id.buffer).setOnClickListener(view -> new RoleHolder(this).showAndSetup());
    }
}
