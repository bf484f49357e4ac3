/*
 * Shows a fixed hint in a padded text popup. The static current slot is not set here.
 */
package tips;

import android.app.Activity;
import android.widget.TextView;

import builder.DialogBuilder;
import compat.AlertPopup;

public final class HomeTips {
    public static HomeTips current;
    private final AlertPopup dialog;

    public HomeTips(Activity activity) {
        TextView text = new TextView(activity);
        // Padding is in raw pixels, not dp.
        text.setPadding(48, 48, 48, 48);
        text.setText("Press Menu to open the home menu.\nSet the config URL from the server item there.");
        dialog = new DialogBuilder(activity).setView(text).create();
    }

    public void show() {
        dialog.show();
    }
}
