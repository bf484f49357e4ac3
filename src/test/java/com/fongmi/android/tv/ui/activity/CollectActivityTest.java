/*
 * Drives a search end to end. launch points the config at a test resource and loads it, then types
 * a keyword into SearchActivity and fires the search action. It opens the CollectActivity that
 * this starts and waits for three site entries. rows and page read the pager's fragments, so tests
 * can check how the results split into rows on each page.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.android.aiptv.R;
import com.fongmi.android.tv.bean.Collect;
import com.github.catvod.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ConfigHolder;
import app.ui.home.CollectFragment;
import home.HomeTask;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    public static CollectActivity launch(String keyword) throws Exception {
        Prefs.put(new File(CollectActivityTest.class.getResource("/search.json").toURI()).getPath(), "config_url");
        ConfigHolder.current.init();
        ConfigHolder.current.load(new HomeTask(null, 2));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.keyword.setText(keyword);
        search.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The collect screen is built from the intent the search screen started, so it gets the
        // keyword that search passed on.
        CollectActivity act = Robolectric.buildActivity(CollectActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // The three entries are all plus the two answering sites; await gives up quietly after 3 s
        // and leaves the check to the assertions.
        await(() -> act.adapter.items.size() == 3);
        // The sleep and extra idle let results that are still arriving reach the pages.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 3000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<Integer> rows(CollectFragment page) {
        List<Integer> sizes = new ArrayList<>();
        // Each result row is a ListRow over an ArrayObjectAdapter; the list records how many cards
        // each row holds.
        for (Object row : page.resultAdapter.items) sizes.add(((ArrayObjectAdapter) ((ListRow) row).adapter).items.size());
        return sizes;
    }

    public static CollectFragment page(CollectActivity act, String key) {
        // instantiateItem hands back the fragment at that pager position; a key with no entry
        // gives null.
        for (int i = 0; i < act.adapter.items.size(); i++) if (((Collect) act.adapter.items.get(i)).getSite().getKey().equals(key)) return (CollectFragment) act.binding.pager.getAdapter().instantiateItem(act.binding.pager, i);
        return null;
    }

    // Sites sa (3, then 2 items) and sb (7, then 7) answer; sc answers nothing and sd is not searchable.
    @Test
    public void searchFillsTheAllPageAndOnePagePerAnsweringSite() throws Exception {
        CollectActivity act = launch("k");
        assertEquals(3, act.adapter.items.size());
        // The 3 results from sa and the 7 from sb, 10 in all, fill two rows of 5 on the all page.
        assertEquals(List.of(5, 5), rows(page(act, "all")));
        assertEquals(List.of(3), rows(page(act, "sa")));
        assertEquals("k", page(act, "sb").arguments.getString("keyword"));
    }

    // The list names "all" and the sites that answered; only the picked page shows, and sa's first page, which fits, asks for the next.
    @Test
    public void theSiteListPicksThePageShown() throws Exception {
        CollectActivity act = launch("k");
        ViewGroup list = act.findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i)).getText().toString());
        assertEquals("all", names.get(0));
        assertTrue(names.containsAll(List.of("A", "B")));
        CollectFragment all = page(act, "all"), sa = page(act, "sa");
        assertEquals(View.GONE, sa.root.getVisibility());
        list.getChildAt(names.indexOf("A")).performClick();
        // sa's first page of 3 leaves room in the row, so showing it asks for page 2, whose 2 more
        // items bring the row to 5.
        await(() -> rows(sa).get(0) == 5);
        assertEquals(View.GONE, all.root.getVisibility());
        assertEquals(View.VISIBLE, sa.root.getVisibility());
        assertEquals(List.of(5), rows(sa));
    }
}
