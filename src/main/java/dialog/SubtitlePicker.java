package dialog;

import android.content.Context;

import java.io.File;

import app.input.ObjectDispatcher;
import chooser.FileChooser;

// Picks an external subtitle file for the player; the chooser's callback applies it and closes both dialogs.
public final class SubtitlePicker {
    public final Object player;
    public Object chooser;
    public final Object dialog;

    public SubtitlePicker(Object player, Object chooser, Object dialog) {
        this.player = player;
        this.chooser = chooser;
        this.dialog = dialog;
    }

    public void show(Context context, File dir) {
        FileChooser fileChooser = new FileChooser(context, dir, new ObjectDispatcher(0, this));
        chooser = fileChooser;
        fileChooser.dialog.show();
    }
}
