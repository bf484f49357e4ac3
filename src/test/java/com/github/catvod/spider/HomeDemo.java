package com.github.catvod.spider;

import android.content.Context;

import com.github.catvod.crawler.Spider;

// Test plug-in: home content is the site's ext.
public class HomeDemo extends Spider {
    private String content;

    @Override
    public void init(Context context, String extend) {
        content = extend;
    }

    @Override
    public String homeContent(boolean filter) {
        return content;
    }
}
