/*
 * Site response bean parsed by Gson: videos, categories, per-type filters and an optional style.
 * Getters return a fresh empty collection when a field is null, so callers need no null check.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Result {

    @SerializedName("list")
    List<Vod> list = new ArrayList<>();
    @SerializedName("class")
    List<Class> types = new ArrayList<>();
    @SerializedName("filters")
    Map<String, List<Filter>> filters = new LinkedHashMap<>();
    @SerializedName("style")
    Style style;
    public boolean folder;

    /**
     * Builds a result with no videos and one category made from the folder item's id and name.
     */
    public static Result folder(Vod item) {
        Result result = new Result();
        result.types.add(new Class(item.getVodId(), item.getVodName()));
        result.folder = true;
        return result;
    }

    /**
     * Only the video list is reset. Types, filters and style stay, and this is returned for
     * chaining.
     */
    public Result clear() {
        list = new ArrayList<>();
        return this;
    }

    public List<Vod> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public List<Class> getTypes() {
        return types == null ? new ArrayList<>() : types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public Map<String, List<Filter>> getFilters() {
        return filters == null ? new LinkedHashMap<>() : filters;
    }

    public Style getStyle(Style def) {
        return style == null ? def : style;
    }
}
