// Stand-in for the Lingver locale library: persists and applies the app locale.
package lingo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import localestore.LocaleStore;

public final class LocaleSwitcher {
    public static LocaleSwitcher instance;
    public final Object store;

    public LocaleSwitcher(Context context, LocaleStore store) {
        this.store = store;
        setLocale(context, Locale.forLanguageTag(store.prefs.getString("language_key", Locale.getDefault().toLanguageTag())));
    }

    public void setLocale(Context context, Locale locale) {
        ((LocaleStore) store).prefs.edit().putString("language_key", locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
