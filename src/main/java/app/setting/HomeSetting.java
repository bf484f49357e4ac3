/*
 * Reads the home-screen preferences; getVersion folds both of them into one hash.
 */
package app.setting;

import com.github.catvod.utils.Prefs;

import java.util.Objects;

public class HomeSetting {

    public static int getVersion() {
        // A change to either preference normally changes this value.
        return Objects.hash(isHistoryEnabled(), getHomeMenuKey());
    }

    public static boolean isHistoryEnabled() {
        return Prefs.getBoolean("home_history", true);
    }

    public static int getHomeMenuKey() {
        return Prefs.getInt("home_menu_key", 0);
    }
}
