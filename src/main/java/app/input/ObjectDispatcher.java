/*
 * Routes many unrelated callbacks through one object: input-method content, speech results, player
 * listener events, subtitle cues, HTML node traversal, episode and file picks, and LiveData
 * results. Each callback casts the final target field to the type its path needs. Several
 * callbacks also switch on the final kind field to pick a branch. The constructor pair therefore
 * has to match the callback it is registered for, or the first cast throws ClassCastException.
 * Apart from kind and target, no state is kept between calls; each call acts directly on the
 * target's own fields.
 */
package app.input;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.InputContentInfoCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.home.CollectFragment;
import app.ui.home.HomeFragment;
import app.ui.home.TypeFragment;

import base.BaseDialog;

import callback.ResultCallback;

import chooser.FileCallback;
import chooser.FileChooser;

import app.core.Helpers;

import com.bumptech.glide.CategoryName;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Sub;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.github.catvod.utils.Prefs;

import config.ConfigTask;
import app.config.SiteConfig;
import app.config.ConfigHolder;

import content.ContentPayloadBuilder;
import content.ViewContent;

import app.ui.widget.MenuDialogBinding;

import dialog.EpisodeDialog;
import dialog.SubtitleDialog;
import dialog.SubtitlePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listener.StateListener;

import menu.ListDialog;

import nodes.HtmlCData;
import nodes.HtmlComment;
import nodes.HtmlDataNode;
import nodes.HtmlNode;

import okhttp3.Call;
import okhttp3.EventListener;

import player.PlayerController;


import presenter.EpisodeClickListener;
import app.ui.presenter.VodPresenter;

import subtitle.CueOutput;

import task.ActivityCallback;
import task.ActivityRunnable;

import traversal.NodeVisitor;

import util.ResUtil;

import widget.ItemCallback;
import decoration.GridSpacingDecoration;

public final class ObjectDispatcher implements ListenerSet.Event, StateListener, ListenerSet.IterationFinishedEvent,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer, Observer, ResultCallback, androidx.activity.result.ActivityResultCallback, EpisodeClickListener,
        FileCallback, ItemCallback, EventListener.Factory, NodeVisitor {

    /**
     * Chooses the branch in invoke(Object), accept, onResult and onChanged; the other callbacks
     * ignore it.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the cast in whichever path
     * kind and the invoked interface select.
     */
    public final Object target;

    public ObjectDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        androidx.activity.result.ActivityResult message = (androidx.activity.result.ActivityResult) activityResult;
        CustomMic customMic = (CustomMic) target;

        // -1 is Activity.RESULT_OK; a cancelled result or a missing listener skips delivery.
        if (message.resultCode == -1 && customMic.listener != null) {
            Intent intent = message.data;
            if (intent != null) {
                // Re-packs the recognizer intent's result list under the results_recognition key,
                // the shape RecognitionListener.onResults reads; an empty list is not delivered.
                ArrayList<String> longList = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (longList != null && !longList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("results_recognition", longList);
                    customMic.listener.onResults(bundle);
                }
            }
        }
        // Runs on every outcome, including cancel or empty results, so the mic always leaves its
        // listening state.
        customMic.stop();
    }

    // ListenerSet.IterationFinishedEvent

    @Override
    public final void invoke(Object flagSet, FlagSet iTrackedWith) {
        // Despite its name, the first argument is the player listener being notified, and the
        // FlagSet carries the events of this iteration.
        SimpleBasePlayer.notifyEvents((SimpleBasePlayer) target, (Player.Listener) flagSet, iTrackedWith);
    }

    // ListenerSet.Event

    @Override
    public final void invoke(Object flagSet) {
        // kind 1 treats target as Tracks; every other kind treats it as MediaMetadata.
        switch (kind) {
            case 1:
                SimpleBasePlayer.notifyTracksChanged((Tracks) target, (Player.Listener) flagSet);
                break;
            default:
                SimpleBasePlayer.notifyMediaMetadataChanged((MediaMetadata) target, (Player.Listener) flagSet);
        }
    }

    // BinarySearchSeeker.SeekTimestampConverter

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Lets the binary-search seeker compare positions in FLAC sample numbers rather than
        // microseconds.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    // Consumer

    @Override
    public final void accept(Object result) {
        // kind 7 feeds cues back into the SubtitleExtractor target; any other kind passes them
        // straight to a CueOutput.
        switch (kind) {
            case 7:
                SubtitleExtractor.addSample((SubtitleExtractor) target, (CuesWithTiming) result);
                break;
            default:
                CueOutput cueOutput = (CueOutput) target;
                CuesWithTiming cues = (CuesWithTiming) result;
                cueOutput.output(cues);
        }
    }

    // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Every adaptive selection is delegated to the RandomTrackSelection.Factory held as
        // target.
        return RandomTrackSelection.Factory.createTrackSelection((RandomTrackSelection.Factory) target, definition);
    }

    /**
     * Nothing happens on leaving a node; all text is gathered on entry.
     */
    @Override
    public final void tail(HtmlNode node, int depth) {
    }

    /**
     * Appends the raw value of data, comment and CDATA nodes to the StringBuilder target in
     * traversal order, with no separator, and skips every other node type; depth is unused. For
     * example, a comment holding "a" followed by a CDATA node holding "b" leaves "ab" appended.
     */
    @Override
    public final void head(HtmlNode node, int depth) {
        String n;

        StringBuilder builder = (StringBuilder) target;
        if (node instanceof HtmlDataNode) {
            n = ((HtmlDataNode) node).getValue();
        } else if (node instanceof HtmlComment) {
            n = ((HtmlComment) node).getValue();
        } else if (!(node instanceof HtmlCData)) {
            return;
        } else {
            n = ((HtmlCData) node).getValue();
        }
        builder.append(n);
    }

    @Override
    public final void onItemClick(Episode episode) {
        EpisodeDialog dialog = (EpisodeDialog) target;
        // Playback is skipped only when the host is fullscreen and the episode is already
        // activated; the dialog closes in every case.
        if (!dialog.host.fullscreen || !episode.isActivated()) {
            dialog.host.playEpisode(episode);
        }
        dialog.close();
    }

    @Override
    public final void onResult(boolean success) {
        // kind 11 ignores success and runs the config task. Any other kind shows the list dialog
        // only when success is true.
        switch (kind) {
            case 11:
                SettingActivity settingActivity = (SettingActivity) target;
                App.execute(new ConfigTask(new ActivityCallback(settingActivity, 4), 6));
                break;
            default:
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) target;

                if (success) {
                    ListDialog listDialog = new ListDialog(settingCustomActivity);
                    MenuDialogBinding binding = listDialog.binding;
                    binding.recycler.setAdapter(listDialog.adapter);
                    CustomRecyclerView recycler = binding.recycler;
                    recycler.setHasFixedSize(true);
                    recycler.setItemAnimator(null);
                    // One column with 16 spacing.
                    recycler.addItemDecoration(new GridSpacingDecoration(1, 16));
                    listDialog.dialog.getContext();
                    recycler.setLayoutManager(new GridLayoutManager(1));
                    // Posting queues the runnable on the recycler's message queue, so it runs
                    // after the adapter and layout manager set above are in place.
                    recycler.post(new androidx.activity.TaskRunnable(24, listDialog));
                    WindowManager.LayoutParams attributes = listDialog.dialog.getWindow().getAttributes();
                    // Evaluates to 0.7 of the display width; on a 1920-pixel-wide screen this
                    // gives 1344.
                    attributes.width = (int) ((0 * 0.2F + 0.7F) * ResUtil.getDisplayMetrics().widthPixels);
                    listDialog.dialog.getWindow().setAttributes(attributes);
                    // A dim amount of 0 leaves the screen behind the dialog undimmed.
                    listDialog.dialog.getWindow().setDimAmount(0.0F);
                    listDialog.dialog.show();
                }
        }
    }

    @Override
    public final void onChoose(File file) {
        SubtitlePicker picker = (SubtitlePicker) target;
        ((PlayerController) picker.player).setSub(Sub.from(file.getAbsolutePath()));
        FileChooser chooser = (FileChooser) picker.chooser;
        // Either dialog may be absent; each one is closed only when it is non-null.
        if (chooser != null) {
            chooser.dialog.dismiss();
        }
        BaseDialog dialog = (SubtitleDialog) picker.dialog;
        if (dialog != null) {
            dialog.close();
        }
    }

    // EventListener.Factory

    @Override
    public final EventListener create(Call call) {
        // Every call, whatever its Call, gets the same listener instance, so events from all calls
        // arrive at one object.
        EventListener wrapper = (EventListener) target;
        return wrapper;
    }

    @Override
    public final void onChanged(Object result) {
        String json;
        String text;

        // Read once per call, so every branch below uses the same config snapshot.
        SiteConfig config = ConfigHolder.current;
        switch (kind) {
            case 9:
                CollectActivity collectActivity = (CollectActivity) target;
                Result searchResult = (Result) result;
                ((CollectFragment) collectActivity.binding.pager.getAdapter().instantiateItem(collectActivity.binding.pager, 0)).appendItems(searchResult.getList());
                collectActivity.adapter.add(Collect.create(searchResult.getList()));
                collectActivity.binding.pager.getAdapter().notifyDataSetChanged();
                break;
            case 10:
                HomeActivity homeActivity = (HomeActivity) target;
                homeActivity.result = (Result) result;
                ArrayList<com.fongmi.android.tv.bean.Class> filteredClasses = new ArrayList<>();
                // Keeps only types whose name equals a trimmed configured category, ordered by the
                // config's category list. A type matching two categories is added twice, and
                // unmatched types are dropped.
                for (String category : config.getHome().getCategories()) {
                    for (com.fongmi.android.tv.bean.Class clazz : homeActivity.result.getTypes()) {
                        if (CategoryName.trim(category).equals(clazz.getTypeName())) {
                            filteredClasses.add(clazz);
                        }
                    }
                }
                homeActivity.result.setTypes(filteredClasses);
                // Each filter entry is serialized to JSON with the app's Gson and written through
                // Prefs together with the text "filter_<home key>_<entry key>".
                for (Map.Entry entry : homeActivity.result.getFilters().entrySet()) {
                    text = "filter_" + config.getHome().getKey() + "_" + ((String) entry.getKey());
                    json = App.instance.gson.toJson(entry.getValue());
                    Prefs.put(json, text);
                }
                for (com.fongmi.android.tv.bean.Class type : homeActivity.result.getTypes()) {
                    text = type.getTypeId();
                    // Reads the string stored under "filter_<home key>_<type id>", defaulting to
                    // "" when nothing is stored, and parses it into that type's filters.
                    json = Prefs.getString("filter_" + config.getHome().getKey() + "_" + text, "");
                    List<Filter> filters = Filter.arrayFrom(json);
                    type.setFilters(filters);
                }
                // Item 0 is kept and everything after it is replaced; with 5 items, removeItems(1,
                // 4) leaves one before the new types are inserted at index 1.
                if (homeActivity.adapter.items.size() > 1) {
                    androidx.leanback.widget.ArrayObjectAdapter typeAdapter = homeActivity.adapter;
                    typeAdapter.removeItems(1, typeAdapter.items.size() - 1);
                }
                if (homeActivity.result.getTypes().size() > 0) {
                    homeActivity.adapter.addAll(1, homeActivity.result.getTypes());
                }
                homeActivity.updateTitle();
                homeActivity.pageAdapter.notifyDataSetChanged();
                HomeFragment homeFragment = homeActivity.getHomeFragment();
                int recommendIndex = homeFragment.indexOfRecommend();
                // Rows from the recommend index onward are cleared before new rows are added; with
                // 6 rows and index 2, four are removed.
                if (homeFragment.rowAdapter.items.size() > recommendIndex) {
                    androidx.leanback.widget.ArrayObjectAdapter rowAdapter = homeFragment.rowAdapter;
                    rowAdapter.removeItems(recommendIndex, rowAdapter.items.size() - recommendIndex);
                }
                Style style = homeActivity.result.getStyle(config.getHome().getStyle());
                // The home list is split into chunks sized by the chosen style, and each chunk
                // becomes one ListRow sharing a presenter with that style.
                for (List list : (Iterable<List>) com.bumptech.glide.Util.chunked(homeActivity.result.getList(), Lifecycle.getStyleSize(style))) {
                    androidx.leanback.widget.ArrayObjectAdapter rowItems = new androidx.leanback.widget.ArrayObjectAdapter(new VodPresenter(homeFragment, style));
                    rowItems.setItems(list);
                    homeFragment.rowAdapter.add(new androidx.leanback.widget.ListRow(rowItems));
                }
                ((ProgressLayout) homeActivity.getHomeFragment().binding.secondary).setState(1);
                // Posted with a 200 ms delay, after the rows and progress state above are set.
                App.post(new ActivityRunnable(homeActivity, 2), 200L);
                break;
            case 16:
                CollectFragment collectFragment = (CollectFragment) target;
                Result pageResult = (Result) result;
                // kind 16 hands the page result to the grid adapter and appends its items to the
                // same fragment.
                collectFragment.gridAdapter.setResult(pageResult);
                collectFragment.appendItems(pageResult.getList());
                break;
            default:
                TypeFragment fragment = (TypeFragment) this.target;
                Result typeResult = (Result) result;
                // Captured before pager.update and the later ++page, so the scroll decision uses
                // the page this result was requested for.
                boolean isFirstPage = fragment.pager.page == 1;
                int size = typeResult.getList().size();
                if (size > 0) {
                    // Folder listings always use the list style. Otherwise the site style is
                    // chosen from the argument style when no pages exist, or from the page
                    // Helpers.fromEnd(pages, 1) returns.
                    Style childStyle = fragment.arguments.getBoolean("folder")
                            ? Style.list()
                            : config.getSite(fragment.arguments.getString("key")).getStyle(fragment.pages.isEmpty() ? (Style) fragment.arguments.getParcelable("style") : ((Page) Helpers.fromEnd(fragment.pages, 1)).getStyle());
                    // The result may override the derived style; a list style appends at the
                    // adapter's end, and any other style goes through addVideos.
                    Style parentStyle = typeResult.getStyle(childStyle);
                    if (parentStyle.isList()) {
                        fragment.adapter.addAll(fragment.adapter.items.size(), typeResult.getList());
                    } else {
                        fragment.addVideos(typeResult.getList(), parentStyle);
                    }
                }
                fragment.pager.update(typeResult);
                // A saved position above 0 hides the grid headers, and a position below 1 shows
                // them; with no saved page the headers are untouched.
                if (fragment.savedPage != null && fragment.savedPage.getPosition() > 0) {
                    List headers = fragment.binding.grid.headers;
                    if (headers != null) {
                        for (View child : (List<View>) headers) {
                            child.setVisibility(View.GONE);
                        }
                    }
                }
                if (fragment.savedPage != null && fragment.savedPage.getPosition() < 1) {
                    fragment.binding.grid.showHeaders();
                }
                // A saved page restores its selection; otherwise only the first page scrolls to
                // top, and only when the fragment is not focused.
                if (fragment.savedPage != null) {
                    fragment.binding.grid.setSelectedPosition(fragment.savedPage.getPosition());
                } else if (isFirstPage && !fragment.focused) {
                    fragment.binding.grid.moveToTop();
                }
                // Cleared so the saved position is restored once and not on later pages.
                fragment.savedPage = null;
                // Keep loading while more pages exist and the grid is still short.
                if (fragment.pager.hasNext && size != 0 && fragment.adapter.items.size() < 5) {
                    fragment.load(fragment.getTypeId(), String.valueOf(++fragment.pager.page));
                }
                ((ProgressBar) fragment.binding.progress.target).setVisibility(View.GONE);
        }
    }

    // Returns true when the view consumed the committed content.
    public final boolean handleCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // On API 25 and above with the read-permission grant flag (bit 1) set, permission is
        // requested first. A failure logs, returns false, and lets ContentInputConnection fall
        // back to the wrapped connection.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo) inputContentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((ContentInfo) inputContentInfo.impl).unwrap();
            // Writes into a copy, or a new Bundle when opts is null, so the caller's bundle is
            // never changed.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        // The description and content URI become a one-item ClipData, which is sent with the link
        // URI and extras to the target view.
        ClipData clip = new ClipData(((ContentInfo) inputContentInfo.impl).getDescription(), new ClipData.Item(((ContentInfo) inputContentInfo.impl).getContentUri()));
        InputContentInfoCompat wrapper = new InputContentInfoCompat(clip, 2);
        Uri linkUri = ((ContentInfo) inputContentInfo.impl).getLinkUri();
        ((ContentPayloadBuilder) wrapper.impl).setLinkUri(linkUri);
        ((ContentPayloadBuilder) wrapper.impl).setExtras(opts);
        // A null return from performReceive counts as fully consumed; any returned payload means
        // the view left content unhandled.
        boolean handled = ViewContent.performReceive((View) target, ((ContentPayloadBuilder) wrapper.impl).build()) == null;
        return handled;
    }
}
