/*
 * Robolectric tests of VodActivity's per-type pages, which load sites from JSON configs in the
 * test resources. PagedSpider.calls records the spider calls that the tests check. The helpers
 * open HomeActivity, wait for its types, press the VOD button and build the VodActivity it
 * started, while await polls and idles the main looper. The tests cover paging each type to its
 * end, folders opening in place, a folder opened from search, header visibility for a saved
 * position, and D-pad moves between pages.
 */
package com.fongmi.android.tv.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.aiptv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Func;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Vod;
import com.github.catvod.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ConfigHolder;
import app.input.ObjectDispatcher;
import app.ui.home.CollectFragment;
import app.ui.home.TypeFragment;
import home.HomeTask;

@RunWith(RobolectricTestRunner.class)
public class VodActivityTest {

    @Before
    public void config() throws Exception {
        // calls is static, so it is cleared here, or calls from an earlier test would show up in
        // the checks.
        PagedSpider.calls.clear();
        Prefs.put(new File(getClass().getResource("/vod_config.json").toURI()).getAbsolutePath(), "config_url");
    }

    /**
     * Idles the main looper, then sleeps 20 ms, until done holds or 5 s pass. A timeout returns
     * quietly and leaves the caller's asserts to fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) shadowOf(getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity also removes that intent from the shadow's queue, so each started
     * activity is opened once. The page list comes back as a raw List.
     */
    static List open(Activity from) {
        return Robolectric.buildActivity(VodActivity.class, shadowOf(from).getNextStartedActivity()).setup().get().pageAdapter.pages;
    }

    /**
     * Waiting until types reaches the expected count means the config has loaded before the VOD
     * button is pressed.
     */
    static List<TypeFragment> homeVod(int types) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.result.getTypes().size() == types);
        home.getHomeFragment().onButtonClick(Func.create(R.string.home_vod));
        return open(home);
    }

    @Test
    public void homeVodButtonPagesEachType() throws Exception {
        List<TypeFragment> pages = homeVod(3);
        await(() -> pages.stream().noneMatch(page -> page.pager.hasNext));
        for (TypeFragment type : pages) {
            assertEquals(3, type.adapter.items.size());
            assertEquals(View.GONE, ((ProgressBar) type.binding.progress.target).getVisibility());
        }
        // Sorted so the check does not depend on the order in which the calls came.
        assertEquals("[1:1, 1:2, 1:3, 1:4, 2:1, 2:2, 2:3, 2:4, 3:1, 3:2, 3:3, 3:4]", PagedSpider.calls.stream().sorted().toList().toString());
    }

    static void show(TypeFragment type, int size) throws InterruptedException {
        // Waits for exactly size items. For 4 or fewer, paging must also have stopped, so a 3-item
        // list is final and not a first page that is still growing.
        await(() -> type.adapter.items.size() == size && (size > 4 || !type.pager.hasNext));
        assertEquals(size, type.adapter.items.size());
    }

    static void click(TypeFragment type, int position, int size) throws InterruptedException {
        // Focus goes first so the clicked child becomes the grid's selection, which is the
        // position Back is checked to restore.
        type.binding.grid.getChildAt(position).requestFocus();
        type.binding.grid.getChildAt(position).performClick();
        show(type, size);
    }

    // A folder and the folder inside it open in place; Back returns to each level at the folder's position.
    @Test
    public void aTypeFolderOpensInPlaceAndBackRestoresItsPosition() throws Exception {
        Prefs.put(new File(getClass().getResource("/folder_config.json").toURI()).getAbsolutePath(), "config_url");
        TypeFragment type = homeVod(1).get(0);
        show(type, 8);
        // The root has 8 items; item 5 opens a folder of 3, whose item 2 opens one of 2.
        click(type, 5, 3);
        click(type, 2, 2);
        type.getActivity().onBackPressed();
        show(type, 3);
        assertEquals(2, type.binding.grid.getSelectedPosition());
        type.getActivity().onBackPressed();
        show(type, 8);
        assertEquals(5, type.binding.grid.getSelectedPosition());
        assertTrue(type.focused);
        assertFalse(type.getActivity().isFinishing());
        // Back at the root level with focus restored, the activity is still open; only this
        // further Back finishes it.
        type.getActivity().onBackPressed();
        assertTrue(type.getActivity().isFinishing());
    }

    @Test
    public void aFolderOpensAListOfItsItems() throws Exception {
        // No HomeActivity runs here, so the config is set up and loaded directly before the search
        // activity starts.
        ConfigHolder.current.init();
        ConfigHolder.current.load(new HomeTask(null, 0));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("keyword", "x")).setup().get();
        CollectFragment fragment = (CollectFragment) collect.binding.pager.getAdapter().instantiateItem(collect.binding.pager, 0);
        fragment.onVodClick(App.instance.gson.fromJson("{\"vod_id\":\"9\",\"vod_tag\":\"folder\",\"siteKey\":\"paged\"}", Vod.class));
        List<TypeFragment> pages = open(collect);
        await(() -> pages.get(0).adapter.items.size() == 5);
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).adapter.items.get(4) instanceof Vod);
        // Only one spider call is made, for the folder's id.
        assertEquals("[9:1]", PagedSpider.calls.toString());
    }

    @Test
    public void aSavedPositionHidesTheHeadersOnceAndZeroShowsThem() throws Exception {
        // A result with one empty class yields one type page, with no HomeActivity needed.
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, new Intent().putExtra("result", "{\"class\":[{}]}")).setup().get();
        TypeFragment type = (TypeFragment) vod.pageAdapter.pages.get(0);
        await(() -> !type.pager.hasNext);
        View header = new View(vod);
        type.binding.grid.setHeader(header, null);
        Result result = App.instance.gson.fromJson("{\"list\":[{}]}", Result.class);
        // A saved position of 2 hides the header and uses up the saved page. A position of 0
        // afterwards leaves the header visible.
        type.savedPage = new Page(null, 2, null);
        new ObjectDispatcher(17, type).onChanged(result);
        assertEquals(View.GONE, header.getVisibility());
        assertNull(type.savedPage);
        type.savedPage = new Page(null, 0, null);
        new ObjectDispatcher(17, type).onChanged(result);
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    static List<Integer> press(List<TypeFragment> pages, int keyCode, int card) {
        VodActivity vod = (VodActivity) pages.get(0).getActivity();
        // Focuses card number card in the first child of each visible page's grid, sends the key
        // through the activity and returns the indexes of the pages visible afterwards.
        pages.stream().filter(page -> page.root.isShown()).forEach(page -> ((ViewGroup) page.binding.grid.getChildAt(0)).getChildAt(card).requestFocus());
        vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return pages.stream().filter(page -> page.root.isShown()).map(pages::indexOf).toList();
    }

    // Inside a page the D-pad moves between cards; past its edge it shows the type beside it, once per busy spell.
    @Test
    public void dpadPastTheEdgeShowsTheNextTypePage() throws Exception {
        List<TypeFragment> pages = homeVod(3);
        await(() -> pages.stream().noneMatch(page -> page.pager.hasNext));
        // Card 3 moves within page 0. Card 4 passes the edge and shows page 1, an immediate repeat
        // is ignored, and after 1 s idle the next press shows page 2.
        assertEquals(List.of(0), press(pages, KeyEvent.KEYCODE_DPAD_RIGHT, 3));
        assertEquals(List.of(1), press(pages, KeyEvent.KEYCODE_DPAD_RIGHT, 4));
        assertEquals(List.of(1), press(pages, KeyEvent.KEYCODE_DPAD_RIGHT, 4));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(2), press(pages, KeyEvent.KEYCODE_DPAD_RIGHT, 4));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Past the last page nothing changes, while left from card 0 goes back to page 1.
        assertEquals(List.of(2), press(pages, KeyEvent.KEYCODE_DPAD_RIGHT, 4));
        assertEquals(List.of(1), press(pages, KeyEvent.KEYCODE_DPAD_LEFT, 0));
    }
}
