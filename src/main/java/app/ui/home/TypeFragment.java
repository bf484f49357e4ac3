/*
 * Shows one category of a site as a grid of video cards and lets the user move into folders and
 * back out. load asks the site's spider for a page on the app executor, then hands the parsed
 * Result to an ObjectDispatcher on the main thread. pages is a stack of open folders whose top
 * gives the type id that is loaded. back pops that stack into savedPage, and any move between
 * levels clears the grid and resets pager before page 1 is fetched again.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import android.support.v4.media.session.RoleHolder;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Lifecycle;

import app.config.ConfigHolder;
import app.input.ObjectDispatcher;
import app.media.TypedDelegate;
import app.ui.base.BaseFragment;
import app.ui.presenter.VodListener;
import app.ui.presenter.VodPresenter;
import app.ui.widget.RowConfig;
import app.ui.widget.RowSelector;
import binding.ViewBinding;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeFragment extends BaseFragment implements VodListener {
    /**
     * Tracks the next page number and whether more pages exist, for the level now shown.
     */
    public final Pager pager = new Pager();
    /**
     * Folders opened in order; the last one is the level shown.
     */
    public final List<Page> pages = new ArrayList<>();
    public ArrayObjectAdapter adapter;
    public Page savedPage;
    public Binding binding;
    /**
     * Becomes true the first time the grid holds focus and never goes back to false.
     */
    public boolean focused;

    public static class Pager {
        public int page = 1;
        public boolean hasNext = true;

        public void update(Result result) {
            // hasNext turns false as soon as a page returns no videos; the page number itself is
            // not changed here.
            hasNext = !result.getList().isEmpty();
        }
    }

    public static class Binding implements ViewBinding {
        public final View root;
        public final CustomVerticalGridView grid;
        public final TypedDelegate progress;

        public Binding(View root, CustomVerticalGridView grid, TypedDelegate progress) {
            this.root = root;
            this.grid = grid;
            this.progress = progress;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        RoleHolder vod = RoleHolder.inflateVod(inflater, container);
        // The inflated holder's extra is the grid and its secondary is the progress delegate; the
        // field is set here because setupViews and load read binding later.
        return binding = new Binding(vod.getRoot(), (CustomVerticalGridView) vod.extra, (TypedDelegate) vod.secondary);
    }

    @Override
    public void setupViews() {
        // List style puts cards straight into the adapter; other styles add rows of cards.
        RowSelector selector = new RowSelector();
        selector.addPresenter(Vod.class, new VodPresenter(this, Style.list()));
        selector.addRowPresenter(new RowConfig(16, 1, 1), VodPresenter.class);
        // The adapter is assigned here, before onFirstLoad runs, so reload and addVideos have one
        // to use.
        binding.grid.setAdapter(new ItemBridgeAdapter(adapter = new ArrayObjectAdapter(selector)));
        // Uses |= so focused, once true, stays true after focus leaves the grid.
        binding.grid.getViewTreeObserver().addOnGlobalFocusChangeListener((old, now) -> focused |= binding.grid.hasFocus());
    }

    @Override
    public void onFirstLoad() {
        load(getTypeId(), "1");
    }

    // The open folder's id, or the page's type id when no folder is open.
    public String getTypeId() {
        // For example, with folders A then B open, this returns B's id.
        return pages.isEmpty() ? arguments.getString("typeId") : pages.get(pages.size() - 1).getId();
    }

    // Back closes the open folder: the level it came from reloads and its selection is restored.
    public boolean back() {
        // Returns false at the category's top level, so the caller handles Back itself.
        if (pages.isEmpty()) return false;
        savedPage = pages.remove(pages.size() - 1);
        reload();
        return true;
    }

    private void reload() {
        adapter.setItems(new ArrayList<>());
        // Resetting the pager stops the paging state of the level just left from carrying into the
        // reloaded one.
        pager.page = 1;
        pager.hasNext = true;
        load(getTypeId(), "1");
    }

    public void addVideos(List list, Style style) {
        // Each chunk becomes its own ListRow with a VodPresenter in the given style.
        for (List row : (Iterable<List>) com.bumptech.glide.Util.chunked(list, Lifecycle.getStyleSize(style))) {
            ArrayObjectAdapter items = new ArrayObjectAdapter(new VodPresenter(this, style));
            items.setItems(row);
            adapter.add(new ListRow(items));
        }
    }

    // Asks the site's spider for the page off the main thread; the result goes to the dispatcher.
    public void load(String typeId, String page) {
        ((ProgressBar) binding.progress.target).setVisibility(View.VISIBLE);
        // The site key is read on the main thread before the background job starts.
        String key = arguments.getString("key");
        App.execute(() -> {
            // If the spider call or the parse fails, the empty object still gives a Result.
            JsonObject object = new JsonObject();
            try {
                // filter is passed as true, with an empty extend map.
                object = JsonParser.parseString(ConfigHolder.current.getSpider(ConfigHolder.current.getSite(key)).categoryContent(typeId, page, true, new HashMap<>())).getAsJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Result result = App.instance.gson.fromJson(object, Result.class);
            // Delivery is posted back to the main thread, where the dispatcher gets this fragment
            // and the Result.
            App.post(() -> new ObjectDispatcher(17, this).onChanged(result));
        });
    }

    @Override
    public void onVodClick(Vod item) {
        // A folder opens in place, listed by name.
        if (item.isFolder()) {
            // Saves the grid's selected position with the folder, and the folder's vod id becomes
            // the type id that getTypeId returns.
            pages.add(new Page(Style.list(), binding.grid.getSelectedPosition(), item.getVodId()));
            reload();
        } else VideoActivity.start(getActivity(), arguments.getString("key"), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public boolean onVodLongClick(Vod item) {
        // Long clicks are not handled, so false is returned.
        return false;
    }
}
