/*
 * Home button definitions. A button's id indexes the label table, and the "home_buttons"
 * preference is a comma list of ids in display order. getButtons returns the enabled ones, and
 * sortedAll appends the rest as disabled to give a full list.
 */
package com.fongmi.android.tv.bean;

import com.android.aiptv.R;
import com.github.catvod.utils.Prefs;

import java.util.ArrayList;
import java.util.List;

public class Button {

    /**
     * The index is the button id, and the length bounds valid ids to 0 through 6.
     */
    private static final int[] RES = {R.string.home_vod, R.string.home_live, R.string.home_search, R.string.home_keep, R.string.home_push, R.string.home_setting, R.string.home_history_short};
    public final int id;
    public boolean enabled;

    private Button(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public static String getDefaultButtons() {
        return "0,1,2,3,4,5,6";
    }

    public static List<Button> getButtons() {
        List<Button> buttons = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (String part : Prefs.getString("home_buttons", getDefaultButtons()).split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                // Example: "2, x,2,9,0" gives buttons 2 and 0. The non-number, the repeat and the
                // out-of-range id are dropped.
                if (id >= 0 && id < RES.length && !seen.contains(id)) {
                    seen.add(id);
                    buttons.add(new Button(id, true));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return buttons;
    }

    public static List<Button> sortedAll() {
        List<Button> buttons = getButtons();
        for (int id = 0; id < RES.length; id++) {
            boolean found = false;
            for (Button button : buttons) found |= button.id == id;
            // Missing ids are appended in ascending order after the saved ones.
            if (!found) buttons.add(new Button(id, false));
        }
        return buttons;
    }

    public int getResId() {
        return RES[id];
    }
}
