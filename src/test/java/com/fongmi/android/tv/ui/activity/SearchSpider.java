/*
 * A test spider: init keeps ext's comma-split counts, and searchContent turns the count at the
 * 1-based page pg into a JSON list of that many items.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Context;

import com.github.catvod.crawler.Spider;

// A test site: ext lists how many items each page answers ("7,7": two pages of 7), then nothing.
public class SearchSpider extends Spider {
    private String[] pages;

    @Override
    public void init(Context context, String extend) {
        pages = extend.split(",");
    }

    @Override
    public String searchContent(String key, boolean quick, String pg) {
        int page = Integer.parseInt(pg);
        if (page > pages.length || pages[page - 1].isEmpty()) return "";
        StringBuilder list = new StringBuilder();
        // Key "x" with pg "2" gives ids x20, x21, … and names x0, x1, …. A count of 0 gives an
        // empty list.
        for (int i = 0; i < Integer.parseInt(pages[page - 1]); i++) list.append(i == 0 ? "" : ",").append("{\"vod_id\":\"").append(key + pg + i).append("\",\"vod_name\":\"").append(key + i).append("\"}");
        return "{\"list\":[" + list + "]}";
    }
}
