/*
 * Packs several unrelated bindings into one class, where kind and the constructor used decide what
 * the untyped fields extra, items, root, label and timer hold. bind finds the clock, duration,
 * network-speed and progress views inside a RelativeLayout and returns a kind 2 holder.
 * forClockView builds a kind 4 holder with a Date, a list holding the text view and an HH:mm:ss
 * formatter, and startTimer then schedules a TickTask on it every second. The
 * SettingCustomActivity constructor builds a kind 3 menu dialog for the home menu key, and
 * onItemClick saves the choice and refreshes the activity's label.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.adapter.TextAdapter;
import com.fongmi.android.tv.ui.adapter.OnSelectListener;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.github.catvod.utils.Prefs;

import binding.ViewBinding;
import builder.DialogBuilder;
import compat.AlertPopup;
import app.setting.HomeSetting;
import task.TickTask;
import util.ResUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public final class PlayerInfoHolder implements ViewBinding, OnSelectListener {
    public final int kind;
    public final Object extra;
    public Object items, root, label;
    public Object timer;

    public PlayerInfoHolder() {
        kind = 4;
        extra = new Date();
        items = new ArrayList<>();
    }

    public PlayerInfoHolder(ViewGroup resId, TextView textView, TextView textView2, View view, View view2, int kind) {
        this.kind = kind;
        this.root = resId;
        this.label = textView;
        this.extra = textView2;
        this.items = view;
        this.timer = view2;
    }

    public PlayerInfoHolder(LinearLayout resId, ImageView imageView, CustomRecyclerView customRecyclerView, ImageView imageView2, TextView textView)  {
        this.kind = 1;
        this.root = resId;
        this.extra = imageView;
        this.items = customRecyclerView;
        this.timer = imageView2;
        this.label = textView;
    }

    public static PlayerInfoHolder forClockView(TextView textView) {
        PlayerInfoHolder playerInfoHolder = new PlayerInfoHolder();
        ((List) playerInfoHolder.items).add(textView);
        // For kind 4, root holds a formatter that uses the device's default locale, so half past
        // two in the afternoon formats as 14:30:00.
        playerInfoHolder.root = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return playerInfoHolder;
    }

    public static PlayerInfoHolder bind(View resId) {
        int id;
        // The views are checked in the order clock, duration, netspeed, progress. The first
        // missing one sets id, and the exception names only that view even when later ones are
        // also absent.
        TextView clock = (TextView)ResUtil.findChildViewById(R.id.clock, resId);
        if (clock != null) {
            TextView duration = (TextView)ResUtil.findChildViewById(R.id.duration, resId);
            if (duration != null) {
                TextView netspeed = (TextView)ResUtil.findChildViewById(R.id.netspeed, resId);
                if (netspeed != null) {
                    ProgressBar progress = (ProgressBar)ResUtil.findChildViewById(R.id.progress, resId);
                    if (progress != null) {
                        // The argument order puts clock in label, duration in extra, netspeed in
                        // items and progress in timer.
                        return new PlayerInfoHolder((RelativeLayout)resId, clock, duration, netspeed, progress, 2);
                    }

                    id = R.id.progress;
                } else id = R.id.netspeed;
            } else id = R.id.duration;
        } else id = R.id.clock;

        String t2 = resId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(t2));
    }

    public final void startTimer() {
        // Each call starts a new Timer and replaces the stored reference. The first tick runs at
        // once, and later ticks follow every 1000 ms.
        Timer timerThread = new Timer();
        timer = timerThread;
        timerThread.schedule(new TickTask(2, this), 0L, 1000L);
    }

    @Override
    public final void onItemClick(int item) {
        if ((AlertPopup) items != null) ((AlertPopup) items).dismiss();
        SettingCustomActivity activity = (SettingCustomActivity) label;
        // Saves the clicked position under "home_menu_key", then sets the label from the
        // select_home_menu_key array at the index HomeSetting.getHomeMenuKey() returns. This is
        // the same array the menu entries came from.
        Prefs.put(item, "home_menu_key");
        activity.binding.homeMenuKeyText.setText(ResUtil.getStringArray(R.array.select_home_menu_key)[HomeSetting.getHomeMenuKey()]);
    }

    public PlayerInfoHolder(SettingCustomActivity resId) {
        kind = 3;
        String[] t = ResUtil.getStringArray(R.array.select_home_menu_key);
        List<String> itemsList = new ArrayList<>(Arrays.asList(t));
        label = resId;
        extra = new TextAdapter(this, itemsList, 3);

        timer = resId;
        // The menu layout is inflated with the activity's inflater, and its root becomes the
        // dialog content. The dialog is only created here, not shown.
        root = MenuDialogBinding.inflate(LayoutInflater.from(resId));

        items = new DialogBuilder(resId).setView(((MenuDialogBinding) root).root).create();
    }

    @Override
    public final View getRoot() {
        // Kinds 0 and 1 cast root to LinearLayout, and every other kind casts it to
        // RelativeLayout, so root must hold that type for the holder's kind.
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        return (LinearLayout) this.root;
                    default:
                        return (LinearLayout) this.root;
                }
            case 1:
                switch (this.kind) {
                    case 0:
                        return (LinearLayout) this.root;
                    default:
                        return (LinearLayout) this.root;
                }
            default:
                return (RelativeLayout) this.root;
        }
    }
}
