/*
 * Serves paged category results: homeContent lists three types, and categoryContent logs each
 * request and returns five ids per page out of twelve.
 */
package com.fongmi.android.tv.ui.activity;

import com.github.catvod.crawler.Spider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Test spider: 2 types; each category pages 12 items as 5/5/2, then an empty page.
public class PagedSpider extends Spider {
    /**
     * Static, so it collects "tid:pg" from every instance and is never cleared here.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    @Override
    public String homeContent(boolean filter) {
        return "{\"class\":[{\"type_id\":\"1\",\"type_name\":\"Movie\"},{\"type_id\":\"2\",\"type_name\":\"Show\"},{\"type_id\":\"3\",\"type_name\":\"Kids\"}]}";
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        calls.add(tid + ":" + pg);
        StringBuilder list = new StringBuilder();
        int page = Integer.parseInt(pg);
        // Page p covers ids (p-1)*5+1 to min(5p, 12): pages 1 to 3 give 5, 5 and 2, and page 4
        // would start at 16, so it is empty.
        for (int i = (page - 1) * 5 + 1; i <= Math.min(page * 5, 12); i++) list.append(list.length() > 0 ? "," : "").append("{\"vod_id\":\"").append(tid).append('-').append(i).append("\"}");
        return "{\"list\":[" + list + "]}";
    }
}
