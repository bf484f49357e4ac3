/*
 * Starts HomeActivity through HomeRun and checks the home fragment's rows. Row 0 holds the
 * function buttons; the row adapter holds title ids for history and recommendations, and later
 * grid children hold cards. The buttons come from the home_buttons pref and are rebuilt on resume;
 * the history row follows the home_history pref and the history store, which sync fills.
 * HomeRun.sample supplies a config with site cards for the click tests.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.TaskRunnable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.HomeRun;
import com.fongmi.android.tv.bean.Func;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.github.catvod.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * These title string ids are expected right after the button row, history first.
     */
    private static final List<Integer> TITLES = List.of(R.string.home_history, R.string.home_recommend);

    /**
     * sync parses one History from JSON and runs TaskRunnable with selector 10, which puts it into
     * the history store read by refreshHistoryRow.
     */
    private static void sync(String key, long time, String name) {
        new TaskRunnable(10, List.of(App.instance.gson.fromJson("{key:" + key + ",createTime:" + time + ",vodName:" + name + "}", History.class))).run();
    }

    /**
     * Child 0 of the grid is the button row, child 2 holds history cards and child 3 the first row
     * of sample cards.
     */
    private static ViewGroup row(HomeFragment f, int index) {
        return (ViewGroup) ((ViewGroup) f.binding.extra).getChildAt(index);
    }

    @Test
    public void startShowsButtonsAndTitles() throws Exception {
        HomeFragment f = HomeRun.start(null).get().getHomeFragment();
        assertEquals(TITLES, f.rowAdapter.items.subList(1, 3));
        // Without the home_buttons pref, all seven buttons show in this order.
        assertEquals(List.of("Video", "Live", "Search", "Favorites", "Push", "Settings", "History"), HomeRun.texts(row(f, 0)));
    }

    @Test
    public void resumeRebuildsButtonsAfterAChange() throws Exception {
        var c = HomeRun.start(null);
        List<Object> rows = c.get().getHomeFragment().rowAdapter.items;
        Object first = rows.get(0);
        // A pause and resume without a pref change keeps the same first row object.
        c.pause().resume();
        assertSame(first, rows.get(0));
        // The pref "2,0" leaves two buttons. The first button's left focus points at the last
        // one's id, wrapping round.
        Prefs.put("2,0", "home_buttons");
        c.pause().resume();
        List<Object> funcs = ((ArrayObjectAdapter) ((ListRow) rows.get(0)).adapter).items;
        assertEquals(2, funcs.size());
        assertEquals(((Func) funcs.get(1)).getId(), ((Func) funcs.get(0)).getNextFocusLeft());
        // An empty pref removes the button row, leaving only the two title ids.
        Prefs.put("", "home_buttons");
        c.pause().resume();
        assertEquals(TITLES, rows);
        // "1" brings a button row back at index 0, ahead of the titles.
        Prefs.put("1", "home_buttons");
        c.pause().resume();
        assertEquals(TITLES, rows.subList(1, 3));
    }

    @Test
    public void historyRowFollowsStoreAndSetting() throws Exception {
        HomeFragment f = HomeRun.start(null).get().getHomeFragment();
        // Repeated twice to show the row can be dropped and restored more than once.
        for (int i = 0; i < 2; i++) {
            // With history off, the list is just the button row and the recommend title.
            Prefs.put(false, "home_history");
            f.refreshHistoryRow();
            assertEquals(List.of(R.string.home_recommend), f.rowAdapter.items.subList(1, 2));
            assertEquals(2, f.rowAdapter.items.size());
            Prefs.put(true, "home_history");
            sync("a", 1, "A");
            f.refreshHistoryRow();
            assertEquals(TITLES.get(0), f.rowAdapter.items.get(1));
            assertEquals(List.of("A"), HomeRun.texts(row(f, 2)));
        }
    }

    @Test
    public void syncReplacesByKeyNewestFirst() throws Exception {
        HomeFragment f = HomeRun.start(null).get().getHomeFragment();
        // Entries with the same key replace each other and the newest createTime comes first, so a
        // at 3 beats b at 2 and the old A is gone.
        sync("a", 1, "A");
        sync("b", 2, "B");
        sync("a", 3, "A2");
        f.refreshHistoryRow();
        assertEquals(List.of("A2", "B"), HomeRun.texts(row(f, 2)));
    }

    @Test
    public void cardClickPlaysLongClickSearches() throws Exception {
        // With the sample config, a click on the first card opens VideoActivity and a long click
        // opens CollectActivity. peek reads the keyword without consuming the intent, so the
        // following get returns the same one.
        HomeActivity act = HomeRun.start(HomeRun.sample()).get();
        View card = row(act.getHomeFragment(), 3).getChildAt(0);
        card.performClick();
        assertEquals("VideoActivity", HomeRun.open(shadowOf(act).getNextStartedActivity()));
        assertTrue(card.performLongClick());
        assertEquals("Video 1", shadowOf(act).peekNextStartedActivity().getStringExtra("keyword"));
        assertEquals("CollectActivity", HomeRun.open(shadowOf(act).getNextStartedActivity()));
    }

    @Test
    public void indexSiteClickSearches() throws Exception {
        // Adding "indexs": 1 to the sample site turns a plain card click into a search instead of
        // playback.
        HomeActivity act = HomeRun.start(HomeRun.sample().replace("\"demo\",", "\"demo\", \"indexs\": 1,")).get();
        row(act.getHomeFragment(), 3).getChildAt(0).performClick();
        assertTrue(shadowOf(act).getNextStartedActivity().getComponent().getClassName().endsWith("CollectActivity"));
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        HomeActivity act = HomeRun.start(null).get();
        List<String> opened = new ArrayList<>();
        // Views 1 to 7 of the button row are the seven buttons; each click must open its screen in
        // this order.
        for (View button : HomeRun.views(row(act.getHomeFragment(), 0)).subList(1, 8)) {
            button.performClick();
            opened.add(HomeRun.open(shadowOf(act).getNextStartedActivity()));
        }
        assertEquals(List.of("VodActivity", "LiveActivity", "SearchActivity", "KeepActivity", "PushActivity", "SettingActivity", "HistoryActivity"), opened);
    }
}
