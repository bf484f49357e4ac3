package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import chooser.FileChooser;
import dialog.EpisodeDialog;
import dialog.SubtitleDialog;
import dialog.SubtitlePicker;

@RunWith(RobolectricTestRunner.class)
public class PlayerDispatchTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VideoActivity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(VideoActivity.class).setup().get();
        act.players.seekTo(30000);
    }

    private EpisodeDialog pick(String json) {
        EpisodeDialog dialog = new EpisodeDialog(act);
        dialog.show();
        new ObjectDispatcher(0, dialog).onItemClick(App.instance.gson.fromJson(json, Episode.class));
        return dialog;
    }

    @Test
    public void aPickedEpisodePlaysAndClosesTheDialog() {
        assertFalse(pick("{name:'e2'}").isShowing());
        assertEquals("e2", act.getTitle());
        assertEquals(0, act.players.getPosition());
        assertTrue(act.players.isPlaying());
    }

    @Test
    public void theActiveEpisodeIsNotRestartedInFullscreen() {
        act.fullscreen = true;
        assertFalse(pick("{name:'e1',activated:true}").isShowing());
        assertEquals(30000, act.players.getPosition());
        assertFalse(act.players.isPlaying());
    }

    @Test
    public void aChosenSubtitleFileGoesToThePlayerAndBothDialogsClose() throws Exception {
        File file = folder.newFile("a.srt");
        SubtitleDialog dialog = new SubtitleDialog(act);
        dialog.show();
        SubtitlePicker picker = new SubtitlePicker(act.players, null, dialog);
        picker.show(act, folder.getRoot());
        AlertDialog chooser = (AlertDialog) ((FileChooser) picker.chooser).dialog;
        shadowOf(chooser).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file.getAbsolutePath(), act.players.sub.getUrl());
        assertEquals("application/x-subrip", act.players.sub.getFormat());
        assertFalse(chooser.isShowing() || dialog.isShowing());
    }
}
