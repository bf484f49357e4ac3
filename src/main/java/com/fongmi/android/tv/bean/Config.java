/*
 * Wraps the URL stored under "wall_url" or "live_url", read once at creation with an empty
 * default.
 */
package com.fongmi.android.tv.bean;

import com.github.catvod.utils.Prefs;

public class Config {

    private final String url;

    private Config(String url) {
        this.url = url;
    }

    public static Config wall() {
        return new Config(Prefs.getString("wall_url", ""));
    }

    public static Config live() {
        return new Config(Prefs.getString("live_url", ""));
    }

    public String getUrl() {
        return url;
    }
}
