/*
 * Site config bean filled by Gson. Int flags become true only when exactly 1, and null fields fall
 * back to empty values or a style.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Site {

    String key;
    String name;
    String api;
    String jar;
    JsonElement ext;
    int indexs;
    int searchable;
    List<String> categories;
    Style style;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    public String getJar() {
        return jar;
    }

    public String getExt() {
        // A string ext gives its raw text, an object or array gives its JSON text, and a missing
        // or null ext gives "".
        return ext == null || ext.isJsonNull() ? "" : ext.isJsonPrimitive() ? ext.getAsString() : ext.toString();
    }

    public boolean isIndexs() {
        // Any value other than 1, such as 2, counts as false; isSearchable follows the same rule.
        return indexs == 1;
    }

    public boolean isSearchable() {
        return searchable == 1;
    }

    public boolean isEmpty() {
        // A null or empty key marks the site as empty.
        return key == null || key.isEmpty();
    }

    public List<String> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }

    public Style getStyle() {
        return style == null ? Style.rect() : style;
    }

    public Style getStyle(Style def) {
        return style == null ? def : style;
    }
}
