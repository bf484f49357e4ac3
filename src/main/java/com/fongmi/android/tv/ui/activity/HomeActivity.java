package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import androidx.activity.d_2;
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
import app.input.ObjectDispatcher;
import app.ui.home.HomeFragment;
import app.ui.widget.RowSelector;
import home.ConfigListener;
import home.HomeTask;

public class HomeActivity extends FragmentActivity implements ConfigListener {

    public Result result = new Result();
    public Binding binding;
    public androidx.leanback.widget.a_2 adapter;
    public CustomViewPager.Adapter pageAdapter;
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = new Binding(findViewById(R.id.type), findViewById(R.id.title), new Progress(findViewById(R.id.progressLayout)));
        adapter = new androidx.leanback.widget.a_2(new RowSelector());
        adapter.b(new com.fongmi.android.tv.bean.Class("home", getString(R.string.home_recommend)));
        pageAdapter = new CustomViewPager.Adapter(this);
        pageAdapter.pages.add(homeFragment = new HomeFragment());
        ((CustomViewPager) findViewById(R.id.pager)).setAdapter(pageAdapter);
        App.execute(this::load);
    }

    @Override
    protected void onResume() {
        super.onResume();
        homeFragment.E();
    }

    private void load() {
        Result home = null;
        try {
            new d_2(13, new HomeTask(this, 0)).run();
            SiteConfig config = ConfigHolder.current;
            Site site = config.getHome();
            if (!site.isEmpty()) home = App.instance.gson.fromJson(config.getSpider(site).homeContent(true), Result.class);
            if (home == null) home = new Result();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Result loaded = home;
        App.post(() -> {
            if (loaded != null) new ObjectDispatcher(10, this).g(loaded);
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
        binding.i.setText(ConfigHolder.current.getHome().getName());
    }

    public static class Binding {

        public final CustomHorizontalGridView h;
        public final CustomTitleView i;
        public final Progress progress;

        public Binding(CustomHorizontalGridView h, CustomTitleView i, Progress progress) {
            this.h = h;
            this.i = i;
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
