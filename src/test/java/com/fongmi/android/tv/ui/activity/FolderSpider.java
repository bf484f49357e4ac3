package com.fongmi.android.tv.ui.activity;

import com.github.catvod.crawler.Spider;

import java.util.HashMap;
import java.util.Map;

// Test site: type 1 lists 8 items, the 6th a folder "f" of 3 whose 3rd is a folder "g" of 2; later pages are empty.
public class FolderSpider extends Spider {

    @Override
    public String homeContent(boolean filter) {
        return "{\"class\":[{\"type_id\":\"1\",\"type_name\":\"Movie\"}]}";
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; pg.equals("1") && i < Map.of("1", 8, "f", 3, "g", 2).get(tid); i++) {
            String folder = tid.equals("1") && i == 5 ? "f" : tid.equals("f") && i == 2 ? "g" : null;
            list.append(i == 0 ? "" : ",").append("{\"vod_name\":\"v\",\"vod_id\":\"").append(folder == null ? tid + i : folder).append(folder == null ? "\"}" : "\",\"vod_tag\":\"folder\"}");
        }
        return "{\"list\":[" + list + "]}";
    }
}
