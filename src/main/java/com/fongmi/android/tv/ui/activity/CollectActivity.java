package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

import app.ui.home.CollectFragment;
import app.ui.widget.RowSelector;

public class CollectActivity extends FragmentActivity {

    public Binding binding;
    public androidx.leanback.widget.a_2 adapter;

    public static void start(Activity activity, String keyword, boolean clear) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("clear", clear));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        binding = new Binding(findViewById(R.id.pager));
        adapter = new androidx.leanback.widget.a_2(new RowSelector());
        CollectFragment page = new CollectFragment();
        page.g = getIntent().getExtras();
        CustomViewPager.Adapter pages = new CustomViewPager.Adapter(this);
        pages.pages.add(page);
        binding.pager.setAdapter(pages);
    }

    public static class Binding {

        public final CustomViewPager pager;

        public Binding(CustomViewPager pager) {
            this.pager = pager;
        }
    }
}
