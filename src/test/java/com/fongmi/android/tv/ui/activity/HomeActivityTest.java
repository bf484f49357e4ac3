/*
 * Runs HomeActivity through HomeRun with the sample config and variants of it. It checks live and
 * site loading, the chosen home site, the type tabs, card rows and saved filters, and the
 * fallbacks for an unreadable config. It also works each menu action. cardRows reads the home
 * fragment's rows, and menu clicks an item in the menu dialog.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.HomeRun;
import com.fongmi.android.tv.bean.Result;
import com.github.catvod.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigHolder;
import home.HomeTask;
import live.LiveConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static List<Integer> cardRows(HomeActivity act) {
        List<Integer> sizes = new ArrayList<>();
        List<Object> rows = act.getHomeFragment().rowAdapter.items;
        // Rows before indexOfRecommend are skipped; each entry is the card count of one row from
        // the recommended cards on.
        for (Object row : rows.subList(act.getHomeFragment().indexOfRecommend(), rows.size())) sizes.add(((ArrayObjectAdapter) ((ListRow) row).adapter).items.size());
        return sizes;
    }

    @Test
    public void configLoadsLiveAndSitesAndPicksTheHome() throws Exception {
        // Picks the home site by key; the injected site x, placed first in the list, must not take
        // its place.
        Prefs.put("demo", "home");
        HomeActivity act = HomeRun.start(HomeRun.sample().replace("\"sites\": [", "\"sites\": [{\"key\": \"x\", \"api\": \"x\"},")).get();
        assertEquals(1, LiveConfig.instance.getGroups().size());
        assertEquals("demo", ConfigHolder.current.getHome().getKey());
        assertEquals("Demo", act.getBinding().title.getText().toString());
    }

    @Test
    public void unreadableConfigToastsAndKeepsTitles() throws Exception {
        Prefs.put("/no/config.json", "config_url");
        HomeActivity act = HomeRun.start(null).get();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/no/config.json"));
        // The tabs fall back to Recommended alone, and the fragment still holds 3 rows.
        assertEquals(List.of("Recommended"), HomeRun.texts(act.getBinding().type));
        assertEquals(3, act.getHomeFragment().rowAdapter.items.size());
    }

    @Test
    public void homeContentFillsTypesCardsAndFilters() throws Exception {
        HomeActivity act = HomeRun.start(HomeRun.sample()).get();
        assertEquals(List.of("Recommended", "Movies", "Shows"), HomeRun.texts(act.getBinding().type));
        assertEquals(List.of(5, 2), cardRows(act));
        assertTrue(HomeRun.texts((View) act.getHomeFragment().binding.extra).contains("Video 7"));
        assertTrue(Prefs.getString("filter_demo_1", "").contains("year"));
        assertTrue(App.instance.gson.toJson(act.result.getTypes().get(0)).contains("year"));
    }

    @Test
    public void sizeAndLandStyleSetRowLengthCategoriesPickTypes() throws Exception {
        Prefs.put(3, "size");
        HomeActivity act = HomeRun.start(HomeRun.sample().replace("\"categories\": [\"Movies\", ", "\"style\": {\"ratio\": 1.5}, \"categories\": [")).get();
        // At 3 per row, the seven cards that showed as 5 and 2 split into 3, 3 and 1; dropping
        // Movies from categories leaves only Shows beside Recommended.
        assertEquals(List.of(3, 3, 1), cardRows(act));
        assertEquals(List.of("Recommended", "Shows"), HomeRun.texts(act.getBinding().type));
    }

    @Test
    public void configSuccessShowsContent() throws Exception {
        HomeActivity act = HomeRun.start(null).get();
        // Forcing state 2 first means the await passes only if success moves the progress back to
        // state 1.
        act.getBinding().progress.root.setState(2);
        new HomeTask(act, 2).success();
        HomeRun.await(() -> act.getBinding().progress.root.getState() == 1);
    }

    private static View menu(HomeActivity act, String item) {
        // onKeyDown must report the menu key as handled before the menu dialog can be read.
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        Dialog menu = ShadowDialog.getLatestDialog();
        HomeRun.views(menu.getWindow().getDecorView()).stream().filter(v -> v instanceof TextView && item.contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        assertFalse(menu.isShowing());
        // Items that start an activity open no new dialog, so for them this is the closed menu's
        // own view; only Tips and Server use the result.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void menuItemsOpenScreensTipsAndServerThatReloads() throws Exception {
        HomeActivity act = HomeRun.start(null).get();
        for (String item : List.of("Live", "History", "Search", "Push", "Favorites", "Settings")) {
            menu(act, item);
            // HomeRun.open throws if the started activity is not declared or cannot be built.
            assertTrue(HomeRun.open(shadowOf(act).getNextStartedActivity()).endsWith("Activity"));
        }
        assertTrue(HomeRun.texts(menu(act, "Tips")).get(0).contains("Menu"));
        String config = HomeRun.save(HomeRun.sample());
        for (int i = 0; i < 2; i++) {
            Result before = act.result;
            EditText input = (EditText) HomeRun.views(menu(act, "Server")).stream().filter(v -> v instanceof EditText).findFirst().get();
            input.setText(config);
            // 6 is EditorInfo.IME_ACTION_DONE, which submits the entered address.
            input.onEditorAction(6);
            // The loop submits the same path twice, so an unchanged address must still produce a
            // new result.
            HomeRun.await(() -> act.result != before);
        }
        assertEquals(config, Prefs.getString("config_url", ""));
        assertEquals(List.of("Recommended", "Movies", "Shows"), HomeRun.texts(act.getBinding().type));
        assertEquals(List.of(5, 2), cardRows(act));
    }
}
