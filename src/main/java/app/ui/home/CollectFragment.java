/*
 * Shows the items of a Collect as a leanback grid of VodPresenter rows and loads more of them
 * through SearchViewModel. setupViews builds resultAdapter and the scroll listener and observes
 * viewModel.result. onFirstLoad feeds the collect's list into appendItems, which packs items into
 * fixed-size rows. onSearch submits a SearchTask for the collect's site with the given key and
 * marks the listener as loading. A click opens either a folder listing or full-screen playback,
 * after setting RESULT_OK on the host activity.
 */
package app.ui.home;

import android.app.Activity;
import android.support.v4.media.session.RoleHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Lifecycle;

import app.input.ObjectDispatcher;
import app.model.SearchTask;
import app.model.SearchViewModel;
import app.ui.base.BaseFragment;
import app.ui.presenter.VodListener;
import app.ui.presenter.VodPresenter;
import app.ui.widget.PageListener;
import app.ui.widget.RowConfig;
import app.ui.widget.RowSelector;
import app.ui.widget.ScrollListener;
import util.ResUtil;

import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment implements PageListener, VodListener {

    public RoleHolder binding;
    public androidx.leanback.widget.ArrayObjectAdapter resultAdapter;
    /**
     * Adapter of the most recently built row; appendItems tops it up before starting new rows, and
     * it stays null until the first rows are added.
     */
    public androidx.leanback.widget.ArrayObjectAdapter listAdapter;
    /**
     * Scroll listener created in setupViews; onSearch sets its loading flag after submitting a
     * task.
     */
    public ScrollListener gridAdapter;
    public SearchViewModel viewModel;

    public static final int zeroIndex = 0;
    /**
     * Null until the first onSearch, which reads it from the fragment arguments.
     */
    public String keyword;
    /**
     * When null, onFirstLoad and onSearch do nothing.
     */
    public Collect collect;

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the grid each time the fragment becomes visible again; skipped while no
        // binding exists.
        if (binding != null && !hidden) ((CustomVerticalGridView) binding.extra).notifyDataSetChanged();
    }

    @Override
    public final binding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = RoleHolder.inflateVod(inflater, container);
    }

    @Override
    public final void onFirstLoad() {
        if (collect == null) return;
        appendItems(collect.getList());
    }

    @Override
    public final void setupViews() {
        RowSelector selector = new RowSelector();
        // Rows whose presenter is VodPresenter use this RowConfig.
        selector.addRowPresenter(new RowConfig(16, 1, 1), VodPresenter.class);
        ((CustomVerticalGridView) binding.extra).setAdapter(new ItemBridgeAdapter(resultAdapter = new androidx.leanback.widget.ArrayObjectAdapter(selector)));
        ((CustomVerticalGridView) binding.extra).setHeader(getActivity().findViewById(com.android.aiptv.R.id.result), getActivity().findViewById(com.android.aiptv.R.id.recycler));
        ((CustomVerticalGridView) binding.extra).addOnScrollListener(this.gridAdapter = new ScrollListener(this));
        ((CustomVerticalGridView) binding.extra).setVerticalSpacing(ResUtil.dp2px(16));
        this.viewModel = new RoleHolder(this).getViewModel(SearchViewModel.class);
        viewModel.result.observe(this, new ObjectDispatcher(16, this));
    }


    /**
     * Appends items in rows of up to Lifecycle.getSizeIndex() each. The last row (listAdapter) is topped up first
     * and the rest is passed on recursively. With Lifecycle.getSizeIndex() at 5, a last row of 3 and 4 new items,
     * 2 fill that row and 2 start a new one.
     */
    public final void appendItems(List items) {
        if (this.listAdapter != null && items.size() != 0) {
            int index = Lifecycle.getSizeIndex() - listAdapter.items.size();
            // A zero gap means the last row is full, so the items go straight into new rows.
            if (index != zeroIndex) {
                int size = Math.min(index, items.size());
                androidx.leanback.widget.ArrayObjectAdapter adapter = listAdapter;
                adapter.addAll(adapter.items.size(), new ArrayList<>(items.subList(zeroIndex, size)));
                // After this top-up the last row is either full or the remainder is empty, so the
                // recursive call goes straight to building rows.
                appendItems(new ArrayList<>(items.subList(size, items.size())));
                return;
            }
        }
        // No rows are built once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        List<ListRow> rows = new ArrayList<>();
        // Each chunk gets its own adapter; listAdapter ends up pointing at the last chunk's
        // adapter, which the next call tops up.
        for (List item : (Iterable<List>) com.bumptech.glide.Util.chunked(items, Lifecycle.getSizeIndex())) {
            (this.listAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new VodPresenter(this, Style.rect()))).setItems(item);
            rows.add(new ListRow(this.listAdapter));
        }
        androidx.leanback.widget.ArrayObjectAdapter adapter = this.resultAdapter;
        // All new rows are appended at the end of the grid in one call.
        adapter.addAll(adapter.items.size(), rows);
    }

    @Override
    public final void onVodClick(Vod item) {
        // RESULT_OK is set before either branch starts an activity.
        getActivity().setResult(Activity.RESULT_OK);
        if (item.isFolder()) {
            VodActivity.start(getActivity(), item.getSiteKey(), Result.folder(item));
        } else {
            VideoActivity.startFull(getActivity(), item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic(), null, false, false, true);
        }
    }


    /**
     * Long clicks are reported as not handled.
     */
    @Override
    public final boolean onVodLongClick(Vod item) {
        return false;
    }

    @Override
    public final void onSearch(String key) {
        // Searches only for a specific site; a null collect or the site key "all" leaves the grid
        // unchanged.
        if (collect != null && !"all".equals(collect.getSite().getKey())) {
            SearchViewModel viewModel = this.viewModel;
            Site site = collect.getSite();
            // The keyword is read from arguments once and reused for later pages.
            this.keyword = keyword == null ? arguments.getString("keyword") : keyword;
            SearchTask task = new SearchTask(viewModel, site, keyword, key, 2);
            viewModel.execute(viewModel.result, task);
            // Marked loading only after the task is handed to the view model.
            gridAdapter.loading = true;
        }
    }


}
