/*
 * The run method casts target by kind and performs one action. Cases cover options-menu
 * invalidation, fully-drawn reporting, activity recreation with a reflective relaunch path on
 * older platform versions, process-wide pause and stop dispatch, player and stream teardown,
 * danmaku sync, home config reload, seek completion on the cast and video screens, and list scroll
 * positioning. kind and target are fixed at construction, so each instance repeats the same action
 * every time it runs. The pair must match, or the cast in the chosen case throws
 * ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.github.catvod.utils.Prefs;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import compat.ActivityRecreator;
import compat.LifecycleCheckCallbacks;
import live.LiveConfig;
import app.config.ConfigHolder;
import app.config.SiteConfig;
import config.WallHolder;
import danmaku.DanmakuHandler;
import app.dispatch.MultiModeHolder;
import util.ResUtil;
import fragment.EpisodeFragment;
import fragment.ScrollTopTask;
import home.ConfigListener;
import home.HomeAction;
import home.HomeTask;
import json.JsonUtil;
import live.Group;
import loader.StreamReader;
import loader.WallLoader;
import media.PlayerEngine;
import menu.ListDialog;
import player.PlayerController;
import player.PlayerHolder;
import popup.DialogHolder;
import task.IndexTask;
import app.ui.widget.MenuDialogBinding;
import app.ui.widget.UiHelper;
import widget.CastSeekTask;
import widget.FloatingView;
import widget.ShowTask;
import widget.VideoSeekTask;

import master.flame.danmaku.ui.widget.DanmakuView;

// Runs one of several small tasks on the object it holds, chosen by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch case. Every value from 0 to 28 has its own case except 3, which falls to
     * default; 16 does nothing.
     */
    public final int kind;
    /**
     * Its runtime type must be whatever the case for kind casts it to.
     */
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Used only by case 27. It stays 0 when no episode is activated, so the grid then selects
        // the first item.
        int selectedIndex = 0;
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 1:
                // Runs the pending runnable at most once. It is cleared only after it returns, so
                // if it throws it stays set for a later run.
                ReportFullyDrawnExecutor holder = (ReportFullyDrawnExecutor) target;
                Runnable runnable = holder.currentRunnable;
                if (runnable != null) {
                    runnable.run();
                    holder.currentRunnable = null;
                }
                return;
            case 2:
                FullyDrawnReporter.reportOnce((FullyDrawnReporter) target);
                return;
            case 4:
                // Recreates the activity. It skips a finishing activity, uses the platform call on
                // API 28 and above, and otherwise tries a reflective path before falling back.
                Activity activity = (Activity) target;

                if (activity.isFinishing()) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    return;
                }

                // On API 26 and 27 the relaunch must go through the reflective requestRelaunch
                // method, so that method has to have been found.
                boolean needsRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;

                try {
                    Object mMainThread;
                    Object mToken;
                    Application application;
                    LifecycleCheckCallbacks lifecycleCallbacks;

                    // The reflective path is taken only when four conditions hold: the relaunch
                    // method is present when needed, at least one performStop method was found,
                    // and the token and main-thread fields both read as non-null. Otherwise
                    // control reaches the plain recreate below. An exception from these reflective
                    // reads goes to the catch and ends the same way.
                    if ((!needsRelaunch || ActivityRecreator.requestRelaunchMethod != null) && (ActivityRecreator.performStop2Method != null || ActivityRecreator.performStop3Method != null) && (mToken = ActivityRecreator.tokenField.get(activity)) != null &&
                            (mMainThread = ActivityRecreator.mainThreadField.get(activity)) != null) {
                        application = activity.getApplication();
                        lifecycleCallbacks = new LifecycleCheckCallbacks(activity);
                        // The callbacks are registered before the relaunch, so they see the
                        // activity's lifecycle events while it is being recreated.
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

                        // Posted, not run: this step runs on the main handler only after the
                        // current main-thread work returns.
                        ActivityRecreator.mainHandler.post(new android.support.v4.media.RecreatorStep(lifecycleCallbacks, mToken, 2, 0));
                        try {
                            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                ActivityRecreator.requestRelaunchMethod.invoke(mMainThread, mToken, null, null, 0, false, null, null, false, false);
                            } else {
                                // Reached only below API 26, because 28 and above returned earlier
                                // and 26 and 27 take the branch above.
                                activity.recreate();
                            }
                        } finally {
                            // The finally makes sure step 3 is queued after step 2 even when the
                            // relaunch throws. The exception then reaches the outer catch, which
                            // recreates the activity plainly.
                            ActivityRecreator.mainHandler.post(new android.support.v4.media.RecreatorStep(application, lifecycleCallbacks, 3, 0));
                        }
                        return;
                    }
                } catch (Throwable th) {
                    // fall back to a plain recreate below
                }
                activity.recreate();
                return;
            case 5:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is dispatched only when resumedCounter is 0, and it sets pauseSent. ON_STOP
                // below also needs startedCounter to be 0 and pauseSent to be set.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_STOP);
                    // stopSent is set only after ON_STOP has been dispatched.
                    owner.stopSent = true;
                    return;
                }
                return;
            case 6:
                DefaultAnalyticsCollector.release((DefaultAnalyticsCollector) target);
                return;
            case 7:
                SsMediaSource.startLoadingManifest((SsMediaSource) target);
                return;
            case 8:
                // Stops the reader under its lock, so code synchronized on the same lock never
                // sees running still true with the queue or source half torn down. running is
                // cleared before the close, so it is already false if the close fails.
                StreamReader reader = (StreamReader) target;
                synchronized (reader.lock) {
                    reader.running = false;
                    reader.queue.clear();
                    Closeable closeable = reader.closeable;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // sneakyThrow itself throws the IOException unchanged; the throw
                            // keyword only satisfies the compiler. The lock is released as the
                            // exception leaves the synchronized block.
                            throw sneakyThrow(e);
                        }
                    }
                }
                return;
            case 9:
                ((LiveConfig) target).getClass();
                LiveActivity.start(App.instance);
                return;
            case 10:
                History.sync((List) target);
                return;
            case 11:
                // The engine is released only if one exists, but the holder is reset in either
                // case.
                PlayerHolder playerHolder = (PlayerHolder) target;
                PlayerEngine engine = playerHolder.engine;
                if (engine != null) {
                    engine.release();
                }
                playerHolder.reset();
                return;
            case 12:
                PlayerController controller = (PlayerController) target;
                // With a danmaku view attached, the view is first resynced to the player position
                // while playing and prepared. Its visibility is then set from the preference.
                if (controller.danmakuView != null) {
                    if (controller.isPlaying()) {
                        DanmakuView v = controller.danmakuView;
                        if (v.handler != null && v.handler.prepared) {
                            long position = controller.getPosition();
                            Handler handler = v.handler;
                            if (handler == null) {
                                v.prepare();
                                handler = v.handler;
                            } else {
                                // Pending handler messages are dropped so that only the new
                                // position message below is acted on.
                                handler.removeCallbacksAndMessages(null);
                            }
                            if (handler != null) {
                                // Message 1 carries the player position boxed as a Long.
                                handler.obtainMessage(1, Long.valueOf(position)).sendToTarget();
                            }
                        }
                    }
                    // The "danmu" preference defaults to false, so danmaku stay hidden until it is
                    // set.
                    if (Prefs.getBoolean("danmu", false)) {
                        controller.danmakuView.danmakuVisible = true;
                        controller.danmakuView.clearFlag = false;
                        if (controller.danmakuView.handler != null) {
                            DanmakuHandler danmakuHandler = controller.danmakuView.handler;
                            // Acts only on the first switch to visible, so repeated runs queue
                            // nothing more. Pending 8 and 9 messages are removed first, leaving
                            // exactly one 8 queued.
                            if (!danmakuHandler.visible) {
                                danmakuHandler.visible = true;
                                danmakuHandler.removeMessages(8);
                                danmakuHandler.removeMessages(9);
                                danmakuHandler.obtainMessage(8, null).sendToTarget();
                            }
                        }
                    } else {
                        controller.danmakuView.danmakuVisible = false;
                        if (controller.danmakuView.handler != null) {
                            controller.danmakuView.handler.hideAll();
                        }
                    }
                }
                return;
            case 13:
                // Reloads home configuration in a fixed order: wall, then live, then sites.
                // getClass throws if the listener is null before any reload starts.
                ConfigListener listener = ((HomeTask) target).listener;
                listener.getClass();
                WallLoader wallLoader = WallHolder.instance;
                wallLoader.setConfig(Config.wall());
                LiveConfig liveConfig = LiveConfig.instance;
                // current is cleared before parse reloads the live config.
                liveConfig.current = null;
                liveConfig.parse(Config.live());
                // Guarantees at least one group. If the live config parses to no groups, one empty
                // Group is added.
                if (LiveConfig.instance.getGroups().isEmpty()) {
                    liveConfig.addGroup(new Group());
                }
                SiteConfig siteLoader = ConfigHolder.current;
                siteLoader.init();
                // Loading finishes through a new HomeTask of kind 2 that carries the same
                // listener.
                siteLoader.load(new HomeTask(listener, 2));
                return;
            case 14:
                HomeActivity homeActivity = (HomeActivity) ((HomeAction) target).owner;
                homeActivity.getBinding().progress.root.setState(1);
                return;
            case 15:
                JsonObject jsonObject = (JsonObject) target;
                UiHelper.showToast(JsonUtil.safeString(jsonObject, "msg"));
                return;
            case 16:
                return;
            case 17:
                VodActivity vodActivity = (VodActivity) target;
                vodActivity.busy = false;
                return;
            case 18:
                // Ends a cast seek. It clears the key-down count, seeks relative to the current
                // position, resumes play, shows the play icon and hides the seek overlay. For
                // example, position 60000 with offset 10000 seeks to 70000.
                CastSeekTask castSeekTask = (CastSeekTask) target;
                int offset = castSeekTask.offset;
                CastActivity castActivity = (CastActivity) castSeekTask.owner;
                castActivity.keyDown.count = 0;
                castActivity.players.seekTo(castActivity.players.getPosition() + offset);
                castActivity.onSeekEnd();
                castActivity.players.play();
                ((ImageView) castActivity.binding.control.playButton).setImageResource(R.drawable.ic_widget_play);
                castActivity.binding.control.seekInfo.setVisibility(View.GONE);
                ((RelativeLayout) castActivity.binding.control.seekLayout).setVisibility(View.GONE);
                return;
            case 19:
                VideoSeekTask videoSeekTask = (VideoSeekTask) target;
                int videoOffset = videoSeekTask.offset;
                VideoActivity videoActivity = (VideoActivity) videoSeekTask.owner;
                // Same relative seek as the cast case, but here the hold count is reset after
                // seeking, not before.
                videoActivity.players.seekTo(videoActivity.players.getPosition() + videoOffset);
                videoActivity.keyDown.holdCount = 0;
                videoActivity.onSeekEnd();
                videoActivity.players.play();
                videoActivity.hideInfo();
                return;
            case 20:
                CustomSeekView customSeekView = (CustomSeekView) target;
                customSeekView.update();
                return;
            case 21:
                CustomTitleView customTitleView = (CustomTitleView) target;
                customTitleView.locked = false;
                return;
            case 22:
                // The view is shown in a dialog only when it has none yet and the app has a
                // current activity; otherwise nothing happens. It is detached from any current
                // parent first, because an Android view can belong to only one parent.
                FloatingView floatingView = ((ShowTask) target).view;
                if (floatingView.dialogHolder == null && App.instance.activity != null) {
                    if (floatingView.getParent() != null) {
                        ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    }
                    DialogHolder dialogHolder = new DialogHolder(floatingView, 14);
                    android.view.WindowManager.LayoutParams params = dialogHolder.dialog.getWindow().getAttributes();
                    // The dialog is sized to 80% of each display dimension, truncated to an int.
                    // On a 1080x1920 display that gives 864 by 1536.
                    params.height = (int) ((float) ResUtil.getDisplayMetrics().heightPixels * 0.8f);
                    params.width = (int) ((float) ResUtil.getDisplayMetrics().widthPixels * 0.8f);
                    dialogHolder.dialog.getWindow().setAttributes(params);
                    // A dim amount of 0 leaves the content behind the dialog undimmed.
                    dialogHolder.dialog.getWindow().setDimAmount(0.0f);
                    dialogHolder.dialog.show();
                    // The holder is stored so that a later run sees it and skips showing again.
                    floatingView.dialogHolder = dialogHolder;
                    App.post(floatingView.hideTask);
                    return;
                }
                return;
            case 23:
                android.support.v4.media.session.RoleHolder roleHolder = (android.support.v4.media.session.RoleHolder) target;
                MenuDialogBinding menuDialogBinding = (MenuDialogBinding) roleHolder.primary;
                menuDialogBinding.recycler.scrollToPosition(0);
                return;
            case 24:
                ListDialog listDialog = (ListDialog) target;
                MenuDialogBinding menuDialogBinding2 = listDialog.binding;
                // Scrolls the list so the dialog's stored position is shown, instead of the top as
                // in cases 23 and 25.
                menuDialogBinding2.recycler.scrollToPosition(listDialog.position);
                return;
            case 25:
                ScrollTopTask scrollTopTask = (ScrollTopTask) target;
                MenuDialogBinding menuDialogBinding3 = (MenuDialogBinding) scrollTopTask.binding;
                menuDialogBinding3.recycler.scrollToPosition(0);
                return;
            case 26:
                MultiModeHolder mediaHolder = (MultiModeHolder) target;
                // Cases 26 and 28 and default all do the same scroll to the holder's current item.
                mediaHolder.scrollToCurrent();
                return;
            case 27:
                EpisodeFragment episodeFragment = (EpisodeFragment) target;
                // Finds the first activated episode. With items [off, on, on] the index is 1. The
                // grid selects it, then an IndexTask for that index is posted 300 ms later.
                for (int index = 0; index < episodeFragment.adapter.items.size(); index++) {
                    if (episodeFragment.adapter.items.get(index).isActivated()) {
                        selectedIndex = index;
                        break;
                    }
                }
                ((VerticalGridView) episodeFragment.binding.grid).setSelectedPosition(selectedIndex);
                ((VerticalGridView) episodeFragment.binding.grid).postDelayed(new IndexTask(selectedIndex, 3, episodeFragment), 300L);
                return;
            case 28:
                MultiModeHolder mediaHolder2 = (MultiModeHolder) target;
                mediaHolder2.scrollToCurrent();
                return;
            // Also handles 3 and any value above 28, so target must then be a MultiModeHolder.
            default:
                MultiModeHolder mediaHolder3 = (MultiModeHolder) target;
                mediaHolder3.scrollToCurrent();
                return;
        }
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked, so the original throwable is thrown as
        // is. The RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
