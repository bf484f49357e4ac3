/*
 * A test spider that keeps the ext from init and answers proxyLocal with status 200, text/plain
 * and ext's bytes as the body. Its destroy sets destroyed.
 */
package com.github.catvod.spider;

import android.content.Context;

import com.github.catvod.crawler.Spider;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class Echo extends Spider {
    public String ext;
    public boolean destroyed;

    @Override
    public void init(Context context, String extend) {
        ext = extend;
    }

    @Override
    public Object[] proxyLocal(Map<String, String> params) {
        return new Object[]{200, "text/plain", new ByteArrayInputStream(ext.getBytes())};
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
