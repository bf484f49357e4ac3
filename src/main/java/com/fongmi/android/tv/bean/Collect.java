package com.fongmi.android.tv.bean;

import java.util.List;

import app.config.ConfigHolder;

public class Collect {

    private final Site site;
    private final List list;

    private Collect(Site site, List list) {
        this.site = site;
        this.list = list;
    }

    // The site is that of the first item; no items make the "all" entry.
    public static Collect create(List<Vod> vods) {
        Site site = new Site();
        site.key = "all";
        site.name = "all";
        return new Collect(vods.isEmpty() ? site : ConfigHolder.current.getSite(vods.get(0).getSiteKey()), vods);
    }

    public List getList() {
        return list;
    }

    public Site getSite() {
        return site;
    }
}
