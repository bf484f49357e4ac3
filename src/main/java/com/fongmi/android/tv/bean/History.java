/*
 * Watch-history records stored as one JSON array under the "history" preference. get parses the
 * whole array, and sync merges new records into it by key and writes it back.
 */
package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.App;
import com.github.catvod.utils.Prefs;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class History {

    String key;
    String vodName;
    String vodPic;
    long createTime;

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public static List<History> get() {
        List<History> list = App.instance.gson.fromJson(Prefs.getString("history", "[]"), new TypeToken<List<History>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Each incoming item replaces any stored record with the same key, so a key appears once;
     * every item must be a History.
     */
    public static void sync(List items) {
        List<History> all = get();
        for (Object object : items) {
            History item = (History) object;
            all.removeIf(history -> Objects.equals(history.key, item.key));
            all.add(item);
        }
        // Newest first: a createTime of 200 sorts before 100.
        all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        Prefs.put(App.instance.gson.toJson(all), "history");
    }
}
