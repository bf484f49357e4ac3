/*
 * Filter bean parsed from JSON with the app's shared Gson.
 */
package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.App;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Filter {

    String key;
    String name;
    String init;
    List<Map<String, String>> value;

    /**
     * Any parse error or null result gives a new empty list, so callers get a list back.
     */
    public static List<Filter> arrayFrom(String json) {
        List<Filter> list = null;
        try {
            list = App.instance.gson.fromJson(json, new TypeToken<List<Filter>>() {}.getType());
        } catch (Exception ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }
}
