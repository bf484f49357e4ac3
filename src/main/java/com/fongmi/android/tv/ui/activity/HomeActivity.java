/*
 * Home screen: builds a type row seeded with one recommended entry and a pager holding a single
 * HomeFragment, then starts loading the saved config and the home content in the background. load
 * runs the home task, asks the spider of the current config's home site for its home content as
 * JSON, and parses that into a Result. The outcome is handed back through App.post, which either
 * dispatches the Result or puts the fragment's progress layout into state 1 when nothing loaded.
 * The menu key opens a chooser, and updateTitle shows the home site's name.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.TaskRunnable;
import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import app.config.ConfigHolder;
import app.config.SiteConfig;
import app.dispatch.MultiModeHolder;
import app.input.ObjectDispatcher;
import app.ui.home.HomeFragment;
import app.ui.presenter.TypePresenter;
import app.ui.widget.RowSelector;
import home.ConfigListener;
import home.HomeTask;

public class HomeActivity extends FragmentActivity implements ConfigListener {

    public Result result = new Result();
    public Binding binding;
    public androidx.leanback.widget.ArrayObjectAdapter adapter;
    public CustomViewPager.Adapter pageAdapter;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = new Binding(findViewById(R.id.type), findViewById(R.id.title), new Progress(findViewById(R.id.progressLayout)));
        RowSelector selector = new RowSelector();
        selector.addPresenter(com.fongmi.android.tv.bean.Class.class, new TypePresenter());
        adapter = new androidx.leanback.widget.ArrayObjectAdapter(selector);
        // The type row always starts with this recommend entry, keyed "home", before any loaded
        // types.
        adapter.add(new com.fongmi.android.tv.bean.Class("home", getString(R.string.home_recommend)));
        binding.type.setAdapter(new androidx.leanback.widget.ItemBridgeAdapter(adapter));
        pageAdapter = new CustomViewPager.Adapter(this);
        // The fragment is kept in homeFragment because onResume and the code posted by load reach
        // it directly.
        pageAdapter.pages.add(homeFragment = new HomeFragment());
        ((CustomViewPager) findViewById(R.id.pager)).setAdapter(pageAdapter);
        // reload runs last so homeFragment already exists by the time load posts back to it.
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded by hand so the home page is refreshed each time the activity comes back to the
        // front.
        homeFragment.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the menu key is taken here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
        new MultiModeHolder(this, 18).show();
        return true;
    }

    // Loads the saved config and the home content off the main thread.
    public void reload() {
        App.execute(this::load);
    }

    private void load() {
        // home stays null only when an exception is thrown before it is assigned, and that null
        // selects the progress-state branch of the posted code.
        Result home = null;
        try {
            new TaskRunnable(13, new HomeTask(this, 0)).run();
            SiteConfig config = ConfigHolder.current;
            Site site = config.getHome();
            // An empty home site skips the spider call and ends with an empty Result, so having no
            // site still counts as a successful load.
            if (!site.isEmpty()) home = App.instance.gson.fromJson(config.getSpider(site).homeContent(true), Result.class);
            if (home == null) home = new Result();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local because the lambda below cannot capture home, which is
        // reassigned above.
        Result loaded = home;
        App.post(() -> {
            if (loaded != null) new ObjectDispatcher(10, this).onChanged(loaded);
            else ((ProgressLayout) homeFragment.binding.secondary).setState(1);
        });
    }

    public Binding getBinding() {
        return binding;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void updateTitle() {
        binding.title.setText(ConfigHolder.current.getHome().getName());
    }

    public static class Binding {

        public final CustomHorizontalGridView type;
        public final CustomTitleView title;
        public final Progress progress;

        public Binding(CustomHorizontalGridView type, CustomTitleView title, Progress progress) {
            this.type = type;
            this.title = title;
            this.progress = progress;
        }
    }

    public static class Progress {

        public final ProgressLayout root;

        public Progress(ProgressLayout root) {
            this.root = root;
        }
    }
}
