/*
 * Builds the home screen as a vertical leanback grid whose top-level items are an optional row of
 * function buttons, a history title with an optional history row, and a recommend title.
 * setupViews adds them to rowAdapter in that order and records a settings snapshot; onResume
 * compares HomeSetting.getVersion() and the home_buttons preference with that snapshot and
 * replaces the button row at position 0 when either changed. refreshHistoryRow, run from
 * onFirstLoad, adds or removes the history title and row to match HomeSetting.isHistoryEnabled()
 * and History.get(). Clicks on videos and buttons start other activities, several of them through
 * the HomeActivity host.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.RoleHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.ListRow;

import app.config.ConfigHolder;
import app.config.SiteConfig;
import app.core.Helpers;
import app.setting.HomeSetting;
import app.ui.base.BaseFragment;
import app.ui.presenter.FuncListener;
import app.ui.presenter.FuncPresenter;
import app.ui.presenter.HeaderPresenter;
import app.ui.presenter.HistoryListener;
import app.ui.presenter.HistoryPresenter;
import app.ui.presenter.VodListener;
import app.ui.presenter.VodPresenter;
import app.ui.widget.RowConfig;
import app.ui.widget.RowSelector;
import util.ResUtil;
import app.view.GridCallback;

import com.fongmi.android.tv.bean.Button;
import com.fongmi.android.tv.bean.Func;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.PushActivity;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements VodListener, HistoryListener, FuncListener {

    public RoleHolder binding;
    /**
     * Top-level grid items: the button ListRow, the history and recommend titles as boxed string
     * resource IDs, and the history ListRow.
     */
    public androidx.leanback.widget.ArrayObjectAdapter rowAdapter;
    /**
     * Holds the History items of the history row; refreshHistoryRow sets them and wraps this
     * adapter in a ListRow.
     */
    public androidx.leanback.widget.ArrayObjectAdapter homeAdapter;
    public HistoryPresenter buttonAdapter;
    public boolean initialized;
    public static final int zeroIndex = 0;
    /**
     * settingVersion and buttonsConfig are the values seen when the button row was last built;
     * onResume rebuilds only when either differs.
     */
    public int settingVersion;
    public String buttonsConfig;

    @Override
    public final void onResume() {
        super.onResume();
        if (settingVersion != HomeSetting.getVersion() || !com.github.catvod.utils.Prefs.getString("home_buttons", Button.getDefaultButtons()).equals(buttonsConfig)) {
            // A stored config string is taken to mean position 0 holds the old button row, so that
            // item is removed first.
            if (!TextUtils.isEmpty(buttonsConfig)) rowAdapter.removeItems(zeroIndex, 1);
            // The snapshot is updated before building, so the next resume compares against the new
            // values even when no row results.
            settingVersion = HomeSetting.getVersion();
            buttonsConfig = com.github.catvod.utils.Prefs.getString("home_buttons", Button.getDefaultButtons());
            ListRow createButtonRow = createButtonRow();
            if (createButtonRow != null) {
                androidx.leanback.widget.ArrayObjectAdapter adapter = rowAdapter;
                adapter.items.add(zeroIndex, createButtonRow);
                // The raw list insert and observable.notifyItemRangeInserted use the same position and count. Keep them matched.
                adapter.observable.notifyItemRangeInserted(zeroIndex, 1);
            }
            // An empty button list leaves the grid without a button row and the focus untouched.
            if (createButtonRow == null) return;
            updateFocus(createButtonRow);
        }

    }

    @Override
    public final binding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so container only supplies layout parameters.
        View view = inflater.inflate(com.android.aiptv.R.layout.fragment_home, container, false);
        // missingId tracks the view being looked up, so the exception names the first one not
        // found: progressLayout first, then recycler once progressLayout exists.
        int missingId = com.android.aiptv.R.id.progressLayout;
        ProgressLayout progressLayout = (ProgressLayout) ResUtil.findChildViewById(com.android.aiptv.R.id.progressLayout, view);
        if (progressLayout != null) {
            missingId = com.android.aiptv.R.id.recycler;
            VerticalGridView recycler = (VerticalGridView) ResUtil.findChildViewById(com.android.aiptv.R.id.recycler, view);
            if (recycler != null) {
                return binding = new RoleHolder((FrameLayout) view, progressLayout, recycler, 25, 0);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstLoad() {
        refreshHistoryRow();
    }

    @Override
    public final void setupViews() {
        ((ProgressLayout) binding.secondary).setState(2);
        RowSelector selector = new RowSelector();
        // Title items are boxed Integer resource IDs rendered by HeaderPresenter(1); String items
        // use HeaderPresenter(2).
        selector.addPresenter(Integer.class, new HeaderPresenter(1));
        selector.addPresenter(String.class, new HeaderPresenter(2));
        // Rows are configured per presenter class; the FuncPresenter button row gets 22 where the
        // others get 16.
        selector.addRowPresenter(new RowConfig(16, 1, 1), VodPresenter.class);
        selector.addRowPresenter(new RowConfig(22, 1, 1), FuncPresenter.class);
        selector.addRowPresenter(new RowConfig(16, 1, 1), HistoryPresenter.class);
        ((VerticalGridView) binding.extra).setAdapter(new androidx.leanback.widget.ItemBridgeAdapter(rowAdapter = new androidx.leanback.widget.ArrayObjectAdapter(selector)));
        ((VerticalGridView) binding.extra).setVerticalSpacing(ResUtil.dp2px(16));
        ListRow createButtonRow = createButtonRow();
        // The button row, when present, is added first so that it sits at position 0, where
        // onResume removes and reinserts it.
        if (createButtonRow != null) {
            rowAdapter.add(createButtonRow);
        }
        if (HomeSetting.isHistoryEnabled()) rowAdapter.add(com.android.aiptv.R.string.home_history);
        // The recommend title is always added last; refreshHistoryRow places the history title
        // just before it.
        rowAdapter.add(com.android.aiptv.R.string.home_recommend);
        // The history row's adapter is created here, but the row itself is only inserted by
        // refreshHistoryRow.
        homeAdapter = new androidx.leanback.widget.ArrayObjectAdapter(buttonAdapter = new HistoryPresenter(this));
        // Recorded so that onResume() rebuilds the button row only after a change.
        settingVersion = HomeSetting.getVersion();
        buttonsConfig = com.github.catvod.utils.Prefs.getString("home_buttons", Button.getDefaultButtons());
        if (createButtonRow != null) {
            updateFocus(createButtonRow);
        }
        ((VerticalGridView) binding.extra).r0(new GridCallback(6, this));
        initialized = true;
    }


    /**
     * Builds one Func per configured Button, in list order; returns null when there are no
     * buttons, so callers must check.
     */
    public final ListRow createButtonRow() {
        List<Button> buttons = Button.getButtons();
        if(buttons.isEmpty()) return null;
        androidx.leanback.widget.ArrayObjectAdapter buttonAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new FuncPresenter(0, HomeFragment.this));
        for (int i = 0; i < buttons.size(); i++) {
            buttonAdapter.add(Func.create(buttons.get(i).getResId()));
        }
        ArrayList buttonObjects = buttonAdapter.items;
        // With two or more buttons focus wraps: the first button's left goes to the Func that
        // Helpers.fromEnd(..., 1) returns, and the last button's right goes to the first.
        if (buttonObjects.size() > 1) {
            ((Func) buttonObjects.get(0)).setNextFocusLeft(((Func) Helpers.fromEnd(buttonObjects, 1)).getId());
            ((Func) buttonObjects.get(buttonObjects.size() - 1)).setNextFocusRight(((Func) buttonObjects.get(0)).getId());
        }
        return new ListRow(buttonAdapter);
    }

    /**
     * Keeps the history title and row consistent with the settings and the stored history.
     * Example: items [buttons, history title, recommend title] with three history entries give
     * indexOfHistory 2 and indexOfRecommend 3, a gap of 1, so a history row is inserted at 2.
     */
    public final void refreshHistoryRow() {
        int historyIndex = indexOfHistory();
        int recommendIndex = indexOfRecommend();
        if (historyIndex == -1) {
            if (!HomeSetting.isHistoryEnabled()) return;
            // The missing title goes just before the recommend title; with no recommend title the
            // position -2 is clamped to 0.
            int position = recommendIndex - 1;
            if (position < zeroIndex) position = zeroIndex;
            androidx.leanback.widget.ArrayObjectAdapter adapter = rowAdapter;
            Integer historyTitle = com.android.aiptv.R.string.home_history;
            adapter.items.add(position, historyTitle);
            adapter.observable.notifyItemRangeInserted(position, 1);
        }
        if (!HomeSetting.isHistoryEnabled()) {
            // Reached only with historyIndex >= 1, because a missing title returns above. Removes
            // the title and the history row after it, if there is one.
            rowAdapter.removeItems(historyIndex - 1, recommendIndex - historyIndex == 2 ? 2 : 1);
        } else {
            // Indices are read again because the insert above may have shifted them.
            int indexOfHistory = indexOfHistory();
            int indexOfRecommend = indexOfRecommend();
            List<History> history = History.get();
            // A gap of 2 between the two indices means the history row sits between the titles.
            boolean contains = (indexOfRecommend - indexOfHistory) == 2;
            // With no history entries an existing history row is removed, leaving only the title.
            if (history.isEmpty() && contains) rowAdapter.removeItems(indexOfHistory, 1);
            if (history.size() > zeroIndex && !contains) {
                androidx.leanback.widget.ArrayObjectAdapter adapter = rowAdapter;
                ListRow historyRow = new ListRow(homeAdapter);
                adapter.items.add(indexOfHistory, historyRow);
                adapter.observable.notifyItemRangeInserted(indexOfHistory, 1);
            }
            // The adapter is updated even when the row is absent, so a later insert shows current
            // items.
            homeAdapter.setItems(history);
        }
    }

    // Returns the position after the history title, or -1 when absent.
    public final int indexOfHistory() {
        // Titles are stored as boxed Integers, so equals matches by value.
        for (int i = 0; i < rowAdapter.items.size(); i++) {
            if (rowAdapter.items.get(i).equals(com.android.aiptv.R.string.home_history)) return i + 1;
        }
        return -1;
    }

    // Returns the position after the recommend title, or -1 when absent.
    public final int indexOfRecommend() {
        for (int i = 0; i < rowAdapter.items.size(); i++) {
            if (rowAdapter.items.get(i).equals(com.android.aiptv.R.string.home_recommend)) return i + 1;
        }
        return -1;
    }

    @Override
    public final void onVodClick(Vod item) {
        // Sites marked isIndexs open CollectActivity with the video name; the others play the item
        // directly on the home site.
        SiteConfig viewModel = ConfigHolder.current;
        if (viewModel.getHome().isIndexs()) {
            CollectActivity.start(getActivity(), item.getVodName(),false);
        } else {
            int i = VideoActivity.marker;
            VideoActivity.start(getActivity(), viewModel.getHome().getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
        }
    }


    @Override
    public final boolean onVodLongClick(Vod item) {
        // Long click always opens CollectActivity with the video name and reports the click as
        // handled.
        CollectActivity.start(getActivity(), item.getVodName(),false);
        return true;
    }


    public final void onButtonClick(Func item) {
        // Dispatches on the button's string resource ID; unknown IDs do nothing.
        switch (item.getResId()) {
            case com.android.aiptv.R.string.home_setting: {
                Activity activity = getActivity();
                int i = SettingActivity.marker;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            }
            case com.android.aiptv.R.string.home_vod: {
                FragmentActivity activity = getActivity();
                // Requires the host to be HomeActivity; the Result returned by clear() on its
                // result field is passed to VodActivity.
                Result result = ((HomeActivity) getActivity()).result.clear();
                int i = VodActivity.marker;
                VodActivity.start(activity, ConfigHolder.current.getHome().getKey(), result);
                break;
            }
            case com.android.aiptv.R.string.home_live:
                LiveActivity.start(getActivity());
                break;
            case com.android.aiptv.R.string.home_search: {
                Activity activity = getActivity();
                int i = SearchActivity.marker;
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            }
            case com.android.aiptv.R.string.home_push:
                PushActivity.start(getActivity());
                break;

            case com.android.aiptv.R.string.home_keep: {
                Activity activity = getActivity();
                int i = KeepActivity.marker;
                activity.startActivity(new Intent(activity, KeepActivity.class));
                break;
            }
            case com.android.aiptv.R.string.home_history_short: {
                Activity activity = getActivity();
                int i = HistoryActivity.marker;
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Assumes a non-empty row, which createButtonRow guarantees. While the type row is VISIBLE, down
     * focus is View.NO_ID; otherwise it targets the first button.
     */
    public final void updateFocus(ListRow createButtonRow) {
        Func func = (Func) ((androidx.leanback.widget.ArrayObjectAdapter) createButtonRow.adapter).items.get(0);
        // Requires a HomeActivity host; the type view's visibility is read at call time, so the
        // focus target is recomputed only when this method runs.
        int focusId = ((HomeActivity) getActivity()).binding.type.getVisibility() == View.VISIBLE ? View.NO_ID : func.getId();
        ((HomeActivity) getActivity()).binding.title.setNextFocusDownId(focusId);
    }

}
