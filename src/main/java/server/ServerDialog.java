/*
 * Builds its popup fresh on each show: a single-line field pre-filled with the saved URL, inside a
 * dialog from DialogBuilder.
 */
package server;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.github.catvod.utils.Prefs;

import builder.DialogBuilder;
import compat.AlertPopup;

// Asks for the config URL, saves it under "config_url" when the input is confirmed and reloads the home.
public final class ServerDialog {
    private final Activity activity;
    /**
     * Public and not read here.
     */
    public int type;

    public ServerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setText(Prefs.getString("config_url", ""));
        AlertPopup dialog = new DialogBuilder(activity).setView(input).create();
        // Fires for any editor action, not only Done; returning true consumes it. Empty input
        // saves "", which LiveConfig treats as no URL.
        input.setOnEditorActionListener((view, action, event) -> {
            Prefs.put(view.getText().toString().trim(), "config_url");
            dialog.dismiss();
            // Only a HomeActivity reloads; other activities just keep the saved value.
            if (activity instanceof HomeActivity) ((HomeActivity) activity).reload();
            return true;
        });
        dialog.show();
    }
}
