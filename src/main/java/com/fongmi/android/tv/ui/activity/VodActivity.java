/*
 * Category browser: start serialises a Result to JSON and puts it in the intent together with a
 * key. onCreate parses it back and fills the pager with one TypeFragment per type, giving each the
 * key, its type id, the folder flag and the style. dispatchKeyEvent turns D-pad presses at the
 * edge of a page into page switches, throttled by busy. onBackPressed lets the current page handle
 * back before the activity does.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.TaskRunnable;
import androidx.fragment.app.FragmentActivity;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

import app.ui.home.TypeFragment;

public class VodActivity extends FragmentActivity {

    public static int marker;
    /**
     * Set while a page switch is in progress; while it is true, further switch presses are
     * swallowed.
     */
    public boolean busy;
    public CustomViewPager.Adapter pageAdapter;

    public static void start(Activity activity, String key, Result result) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", App.instance.gson.toJson(result)));
    }

    // One category page per type of the given result.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        Result result = App.instance.gson.fromJson(getIntent().getStringExtra("result"), Result.class);
        pageAdapter = new CustomViewPager.Adapter(this);
        for (com.fongmi.android.tv.bean.Class type : result.getTypes()) {
            TypeFragment page = new TypeFragment();
            page.arguments = new Bundle();
            page.arguments.putString("key", getIntent().getStringExtra("key"));
            page.arguments.putString("typeId", type.getTypeId());
            page.arguments.putBoolean("folder", result.folder);
            page.arguments.putParcelable("style", result.getStyle(Style.rect()));
            pageAdapter.pages.add(page);
        }
        ((CustomViewPager) findViewById(R.id.pager)).setAdapter(pageAdapter);
    }

    // D-pad LEFT or RIGHT that the shown page can't take shows the type page beside it; switches
    // are ignored until the delayed kind 17 clears busy.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int direction = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : 0;
        CustomViewPager pager = findViewById(R.id.pager);
        // Computed for every key, but a non-D-pad key gives direction 0, which returns below
        // before next is used.
        int next = pager.getCurrentItem() + (direction == View.FOCUS_RIGHT ? 1 : -1);
        // Example: on page 0 of 3, LEFT gives next -1 and goes to the default handling, while
        // RIGHT with no focusable view to the right switches to page 1. Key-up events and moves
        // that still find focus inside the page also fall through.
        if (direction == 0 || event.getAction() != KeyEvent.ACTION_DOWN || next < 0 || next >= pageAdapter.pages.size() || FocusFinder.getInstance().findNextFocus(pager, pager.findFocus(), direction) != null) return super.dispatchKeyEvent(event);
        // While busy the press is consumed without switching pages.
        if (busy) return true;
        busy = true;
        pager.setCurrentItem(next);
        App.post(new TaskRunnable(17, this), 500);
        return true;
    }

    // Back first closes the folder open in the current page.
    @Override
    public void onBackPressed() {
        int current = ((CustomViewPager) findViewById(R.id.pager)).getCurrentItem();
        // The empty check stops get(current) from running on an empty list.
        if (pageAdapter.pages.isEmpty() || !((TypeFragment) pageAdapter.pages.get(current)).back()) super.onBackPressed();
    }
}
