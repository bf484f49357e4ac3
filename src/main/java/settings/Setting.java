package settings;

import com.github.catvod.utils.Prefs;

public final class Setting {
    public static int getLanguage() {
        // Clamps the stored value into 0..2: for example 5 becomes 2 and -1 becomes 0.
        return Math.max(0, Math.min(2, Prefs.getInt("language", 0)));
    }
}
