/*
 * Search results screen with a side list of sites and a pager holding one CollectFragment per list
 * entry. The list starts with an "all" entry, and onCreate then searches every searchable site
 * with the intent's keyword. Each non-empty result goes to ObjectDispatcher along with this
 * activity. The pager adapter builds fragments lazily whenever it is notified, so list entry i and
 * page i stay paired, and clicking a site moves the pager there.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.adapter.OnSelectListener;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

import java.util.ArrayList;

import app.config.ConfigHolder;
import app.input.ObjectDispatcher;
import app.model.SearchTask;
import app.model.SearchViewModel;
import app.ui.home.CollectFragment;
import app.ui.presenter.CollectPresenter;
import app.ui.widget.RowSelector;

public class CollectActivity extends FragmentActivity implements OnSelectListener {

    public Binding binding;
    public androidx.leanback.widget.ArrayObjectAdapter adapter;

    public static void start(Activity activity, String keyword, boolean clear) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("clear", clear));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        binding = new Binding(findViewById(R.id.pager));
        RowSelector selector = new RowSelector();
        adapter = new androidx.leanback.widget.ArrayObjectAdapter(selector);
        // The presenter reads the adapter's own item list, so the positions it reports match the
        // pages.
        selector.addPresenter(Collect.class, new CollectPresenter(adapter.items, this));
        // Entry 0 comes from an empty list, which Collect.create turns into the "all" site.
        adapter.add(Collect.create(new ArrayList<>()));
        ((CustomRecyclerView) findViewById(R.id.recycler)).setAdapter(new androidx.leanback.widget.ItemBridgeAdapter(adapter));
        // One page per entry of the site list: page 0 for all sites, then one per site that answered.
        binding.pager.setAdapter(new CustomViewPager.Adapter(this) {
            @Override
            public void notifyDataSetChanged() {
                // The loop starts at the number of pages already made and only appends. Entries
                // must therefore only ever be appended for page i to keep showing entry i.
                for (int i = pages.size(); i < adapter.items.size(); i++) {
                    CollectFragment page = new CollectFragment();
                    page.collect = (Collect) adapter.items.get(i);
                    // Each page gets the launch extras: the keyword and the clear flag.
                    page.arguments = getIntent().getExtras();
                    pages.add(page);
                }
                super.notifyDataSetChanged();
            }
        });
        SearchViewModel viewModel = new SearchViewModel();
        viewModel.result.observe(null, result -> {
            // Empty results are dropped, so sites with no hits add nothing.
            if (!((Result) result).getList().isEmpty()) new ObjectDispatcher(9, this).onChanged(result);
        });
        String keyword = getIntent().getStringExtra("keyword");
        // Only sites flagged searchable are queried, each starting at page "1".
        for (Site site : ConfigHolder.current.getSites()) if (site.isSearchable()) viewModel.execute(viewModel.result, new SearchTask(viewModel, site, keyword, "1", 2));
    }

    // A site of the list shows its page.
    @Override
    public void onItemClick(int position) {
        // This works because page order follows list order.
        binding.pager.setCurrentItem(position);
    }

    public static class Binding {

        public final CustomViewPager pager;

        public Binding(CustomViewPager pager) {
            this.pager = pager;
        }
    }
}
