/*
 * Drives a real VideoActivity under Robolectric to check two dialog flows: picking an episode from
 * EpisodeDialog through ObjectDispatcher, and choosing a subtitle file through SubtitlePicker.
 * pick shows the dialog, seeks the player to 30 s, dispatches a click for an Episode parsed from
 * JSON and reports whether the dialog is still open. The position afterwards shows whether
 * playback restarted.
 */
package app.input;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.ui.activity.VideoActivity;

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
    /**
     * Built in a field initializer, so every test method starts with its own activity.
     */
    private final VideoActivity act = Robolectric.buildActivity(VideoActivity.class).setup().get();

    private boolean pick(String json) {
        EpisodeDialog dialog = new EpisodeDialog(act);
        dialog.show();
        // Seeking to 30000 ms first lets a test tell a restart (position 0) from continued
        // playback.
        act.players.seekTo(30000);
        new ObjectDispatcher(0, dialog).onItemClick(App.instance.gson.fromJson(json, Episode.class));
        return dialog.isShowing();
    }

    @Test
    public void aPickedEpisodePlaysAndClosesTheDialog() {
        assertFalse(pick("{name:'e2'}"));
        assertEquals("e2", act.getTitle());
        assertEquals(0, act.players.getPosition());
    }

    @Test
    public void theActiveEpisodeIsNotRestartedInFullscreen() {
        // In fullscreen, picking the episode already marked activated closes the dialog but leaves
        // the position at 30000.
        act.fullscreen = true;
        assertFalse(pick("{activated:true}"));
        assertEquals(30000, act.players.getPosition());
    }

    @Test
    public void aChosenSubtitleReachesThePlayer() throws Exception {
        File file = folder.newFile("a.srt");
        SubtitleDialog dialog = new SubtitleDialog(act);
        dialog.show();
        SubtitlePicker picker = new SubtitlePicker(act.players, null, dialog);
        // The chooser lists the temp folder, whose only file, a.srt, becomes item 0.
        picker.show(act, folder.getRoot());
        AlertDialog chooser = (AlertDialog) ((FileChooser) picker.chooser).dialog;
        shadowOf(chooser).clickOnItem(0);
        // Draining the main looper runs the work posted by the click before the player's subtitle
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file.getAbsolutePath(), act.players.sub.getUrl());
        assertFalse(chooser.isShowing() || dialog.isShowing());
    }
}
