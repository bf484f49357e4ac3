/*
 * Robolectric tests of SettingActivity. setUp writes a temp config with one site "a" and DoH
 * entries D1 to D3, saves its path as config_url with D2 as the chosen DoH, then starts the
 * activity. One test picks D3 in the DoH dialog and checks that it is saved, shown and that the
 * dialog closes. The other clicks the config row and waits for site "a" to become home.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.android.aiptv.R;
import com.github.catvod.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.config.ConfigHolder;
import app.config.SiteConfig;
import home.HomeTask;
import util.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), "{\"sites\":[{\"key\":\"a\"}],\"doh\":[{\"name\":\"D1\"},{\"name\":\"D2\"},{\"name\":\"D3\"}]}".getBytes());
        Prefs.put(config.getAbsolutePath(), "config_url");
        Prefs.put("D2", "doh");
        // A new SiteConfig means the activity starts with a holder that nothing else has loaded.
        ConfigHolder.current = new SiteConfig();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void dohChoiceIsSavedAndShown() {
        ConfigHolder.current.load(new HomeTask(null, 0));
        activity.dohText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        // The list dialog is 40% of the screen width, truncated: 1080 px gives 432.
        assertEquals((int) (ResUtil.getDisplayMetrics().widthPixels * 0.4f), dialog.getWindow().getAttributes().width);
        // Child 1 is D2, so the saved choice is marked when the dialog opens.
        assertTrue(recycler.getChildAt(1).isActivated());
        recycler.getChildAt(2).performClick();
        assertEquals("D3", Prefs.getString("doh", ""));
        assertEquals("D3", activity.dohText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void configRowReloadsTheSavedConfig() throws Exception {
        activity.findViewById(R.id.config).performClick();
        // Polls every 20 ms for at most 5 s without idling the looper. If "a" never loads, the
        // assert below fails.
        for (long end = System.currentTimeMillis() + 5000; !"a".equals(ConfigHolder.current.getHome().getKey()) && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertEquals("a", ConfigHolder.current.getHome().getKey());
    }
}
