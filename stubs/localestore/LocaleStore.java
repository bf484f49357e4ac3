// Stand-in for Lingver's locale store: the preferences it keeps the locale in.
package localestore;

import android.content.SharedPreferences;

public final class LocaleStore {
    public final SharedPreferences prefs;

    public LocaleStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
