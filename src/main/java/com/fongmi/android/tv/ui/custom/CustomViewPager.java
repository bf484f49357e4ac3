/*
 * Hosts every page's view in one FrameLayout at the same time and shows one page by switching
 * visibility instead of removing views. setAdapter links the adapter back to this pager and builds
 * all pages at once. instantiateItem adds a page's view only the first time and hides every page
 * except the current one. setCurrentItem swaps visibility between the page left and the target
 * page.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment;

public class CustomViewPager extends FrameLayout {

    private Adapter adapter;
    /**
     * Starts at 0, so page 0 is the one left visible when the pages are first built.
     */
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Must come before notifyDataSetChanged, which does nothing while pager is null and whose
        // instantiateItem reads pager.current.
        adapter.pager = this;
        adapter.notifyDataSetChanged();
    }

    public int getCurrentItem() {
        return current;
    }

    // One page shows at a time; the page left and the page shown hear of it.
    public void setCurrentItem(int position) {
        if (position == current) return;
        // A page added after setAdapter is built here and starts GONE, because current still holds
        // the old index; the next lines then make it visible.
        BaseFragment old = adapter.pages.get(current), page = (BaseFragment) adapter.instantiateItem(this, position);
        old.root.setVisibility(View.GONE);
        old.onHiddenChanged(true);
        page.root.setVisibility(View.VISIBLE);
        page.onHiddenChanged(false);
        current = position;
    }

    public static class Adapter {

        public final List<BaseFragment> pages = new ArrayList<>();
        /**
         * Pages whose view is already in the container, so repeated notifyDataSetChanged calls add
         * each view only once.
         */
        private final List<BaseFragment> shown = new ArrayList<>();
        private final FragmentActivity host;
        private CustomViewPager pager;

        public Adapter(FragmentActivity host) {
            this.host = host;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            BaseFragment page = pages.get(position);
            if (!shown.contains(page)) {
                shown.add(page);
                page.attach(host);
                container.addView(page.createView(LayoutInflater.from(host), container));
                // Example: with current 0 and three pages, page 0 stays visible and pages 1 and 2
                // start GONE.
                if (position != pager.current) page.root.setVisibility(View.GONE);
            }
            return page;
        }

        public void notifyDataSetChanged() {
            if (pager != null) for (int i = 0; i < pages.size(); i++) instantiateItem(pager, i);
        }
    }
}
