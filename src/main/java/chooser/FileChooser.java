/*
 * Lists a directory's entries by name in an AlertDialog and hands the picked File to the callback.
 * The dialog is created but not shown here.
 */
package chooser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

public final class FileChooser {
    public final Dialog dialog;

    public FileChooser(Context context, File dir, FileCallback callback) {
        File[] found = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, so the list is then
        // empty.
        File[] files = found == null ? new File[0] : found;
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].getName();
        // names and files share indexes, so the tapped row's index picks the matching File.
        dialog = new AlertDialog.Builder(context).setItems(names, (d, which) -> callback.onChoose(files[which])).create();
    }
}
