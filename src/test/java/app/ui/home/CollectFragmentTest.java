/*
 * Uses CollectActivityTest helpers to launch a collect screen for keyword "k" and fetch the page
 * for site "sb". The tests then check its grid: per-row item counts, paging through onSearch, card
 * clicks and the rebuild on showing again. await polls a condition while a page loads in the
 * background.
 */
package app.ui.home;

import static com.fongmi.android.tv.ui.activity.CollectActivityTest.await;
import static com.fongmi.android.tv.ui.activity.CollectActivityTest.launch;
import static com.fongmi.android.tv.ui.activity.CollectActivityTest.page;
import static com.fongmi.android.tv.ui.activity.CollectActivityTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.RoleHolder;
import android.view.ViewGroup;

import androidx.leanback.widget.ItemBridgeAdapter;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.model.SearchViewModel;

@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {

    private CollectActivity act;
    private CollectFragment site;
    private CustomVerticalGridView grid;

    @Before
    public void setUp() throws Exception {
        act = launch("k");
        site = page(act, "sb");
        // binding.extra is the page's vertical grid.
        grid = (CustomVerticalGridView) site.binding.extra;
    }

    @Test
    public void aSitePageShowsItsFirstPage() {
        // A RoleHolder built over the fragment returns the same SearchViewModel the fragment
        // already holds.
        assertSame(site.viewModel, new RoleHolder(site).getViewModel(SearchViewModel.class));
        assertTrue(grid.getAdapter() instanceof ItemBridgeAdapter);
        // rows gives the item count of each grid row, so the first page shows 7 items in rows of
        // at most 5.
        assertEquals(List.of(5, 2), rows(site));
    }

    @Test
    public void nextPageTopsUpTheLastRowUntilTheSiteAnswersNothing() throws Exception {
        // Loading is flagged at once. When page 2 arrives, the short last row is filled first: 7 +
        // 7 = 14 items become rows of 5, 5 and 4.
        site.onSearch("2");
        assertTrue(site.gridAdapter.loading);
        await(() -> !site.gridAdapter.loading);
        assertEquals(List.of(5, 5, 4), rows(site));
        // Page 3 brings no items, so the rows are unchanged.
        site.onSearch("3");
        await(() -> !site.gridAdapter.loading);
        assertEquals(List.of(5, 5, 4), rows(site));
        // After a page came back empty, scrolling does not start another load.
        site.gridAdapter.onScrolled(grid, 0, 1);
        assertFalse(site.gridAdapter.loading);
        // The all page ignores a page request: loading stays false.
        CollectFragment all = page(act, "all");
        all.onSearch("2");
        assertFalse(all.gridAdapter.loading);
    }

    /**
     * Clicking the first card sets RESULT_OK and starts a player intent carrying site key sb and
     * fullscreen true; a vod tagged folder opens VodActivity instead.
     */
    @Test
    public void openingAResultSetsOkThenOpensTheFolderOrPlayer() {
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Intent video = shadowOf(act).getNextStartedActivity();
        assertEquals("sb", video.getStringExtra("key"));
        assertTrue(video.getBooleanExtra("fullscreen", false));
        site.onVodClick(App.instance.gson.fromJson("{\"vod_id\":\"f\",\"vod_tag\":\"folder\"}", Vod.class));
        assertEquals(VodActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGridIsRebuiltWhenShownAgain() {
        // Hiding keeps the same card view; showing again replaces it with a new one.
        Object card = grid.getChildAt(0);
        site.onHiddenChanged(true);
        assertSame(card, grid.getChildAt(0));
        site.onHiddenChanged(false);
        assertNotSame(card, grid.getChildAt(0));
    }
}
