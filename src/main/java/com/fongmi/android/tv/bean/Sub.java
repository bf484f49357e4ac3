package com.fongmi.android.tv.bean;

import java.io.File;

public class Sub {

    private final String url;
    private final String name;
    private final String format;

    private Sub(String url, String name, String format) {
        this.url = url;
        this.name = name;
        this.format = format;
    }

    public static Sub from(String path) {
        String name = new File(path).getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String format = ext.equals("vtt") ? "text/vtt" : ext.equals("ass") || ext.equals("ssa") ? "text/x-ssa" : "application/x-subrip";
        return new Sub(path, name, format);
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }
}
