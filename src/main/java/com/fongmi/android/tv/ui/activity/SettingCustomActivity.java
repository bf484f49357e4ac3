/*
 * Custom settings screen: shows the current language and home menu key as labels taken from string
 * arrays by their saved indexes, and opens a chooser for each one. The home buttons entry opens a
 * RoleHolder setup. showHomeMenuKey builds a PlayerInfoHolder and uses its root, extra and items
 * as the dialog layout, the list adapter and the popup.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.support.v4.media.session.RoleHolder;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.adapter.TextAdapter;

import app.dispatch.MultiModeHolder;
import app.setting.HomeSetting;
import app.ui.widget.MenuDialogBinding;
import app.ui.widget.PlayerInfoHolder;
import callback.LanguageCallback;
import compat.AlertPopup;
import settings.Setting;

public class SettingCustomActivity extends FragmentActivity implements LanguageCallback {

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_custom);
        binding = new Binding(findViewById(R.id.languageText), findViewById(R.id.homeMenuKeyText));
        // The saved index must lie within the array, or the lookup throws
        // ArrayIndexOutOfBoundsException; the same holds for the menu key line below.
        binding.languageText.setText(getResources().getStringArray(R.array.select_language)[Setting.getLanguage()]);
        binding.homeMenuKeyText.setText(getResources().getStringArray(R.array.select_home_menu_key)[HomeSetting.getHomeMenuKey()]);
        binding.languageText.setOnClickListener(view -> new MultiModeHolder(this, 16).show());
        binding.homeMenuKeyText.setOnClickListener(view -> showHomeMenuKey());
        findViewById(R.id.homeButtons).setOnClickListener(view -> new RoleHolder(this).showAndSetup());
    }

    private void showHomeMenuKey() {
        // The adapter is set on the recycler before the popup is shown, so the list is already
        // filled when the popup appears.
        PlayerInfoHolder holder = new PlayerInfoHolder(this);
        ((MenuDialogBinding) holder.root).recycler.setAdapter((TextAdapter) holder.extra);
        ((AlertPopup) holder.items).show();
    }

    public static class Binding {

        public final TextView languageText;
        public final TextView homeMenuKeyText;

        public Binding(TextView languageText, TextView homeMenuKeyText) {
            this.languageText = languageText;
            this.homeMenuKeyText = homeMenuKeyText;
        }
    }
}
