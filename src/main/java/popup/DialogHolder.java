/*
 * Builds a popup that shows the floating view, on the activity the App instance currently records.
 */
package popup;

import com.fongmi.android.tv.App;

import builder.DialogBuilder;
import compat.AlertPopup;
import widget.FloatingView;

public final class DialogHolder {
    public final AlertPopup dialog;

    public DialogHolder(FloatingView view, int kind) {
        dialog = new DialogBuilder(App.instance.activity).setView(view).create();
    }
}
