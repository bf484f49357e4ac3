/*
 * Covers the live picker in LiveActivity. Clicking the label opens a dialog of the configured
 * lives with the current one marked. Picking an entry makes it current, updates the label and
 * closes the dialog.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.android.aiptv.R;
import com.fongmi.android.tv.bean.Config;
import com.github.catvod.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import live.LiveConfig;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Before
    public void setUp() {
        // A fresh instance per test keeps the lives parsed in one test out of the next.
        LiveConfig.instance = new LiveConfig();
    }

    @Test
    public void liveChoiceBecomesCurrent() throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), "{\"lives\":[\"L1\",\"L2\"]}".getBytes());
        Prefs.put(config.getAbsolutePath(), "config_url");
        // Parsing reads the config_url just stored and gives L1 and L2; the second is then made
        // current, so the dialog must mark position 1.
        LiveConfig.instance.parse(Config.live());
        LiveConfig.instance.current = LiveConfig.instance.getLives().get(1);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        activity.liveText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        assertTrue(recycler.getChildAt(1).isActivated());
        recycler.getChildAt(0).performClick();
        assertEquals("L1", LiveConfig.instance.getCurrent());
        assertEquals("L1", activity.liveText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noLivesShowNoDialog() {
        // With no lives parsed, clicking the label opens no dialog at all.
        Robolectric.buildActivity(LiveActivity.class).setup().get().liveText.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
