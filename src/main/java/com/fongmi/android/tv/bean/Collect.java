package com.fongmi.android.tv.bean;

import java.util.List;

public class Collect {

    private final Site site;
    private final List list;

    private Collect(Site site, List list) {
        this.site = site;
        this.list = list;
    }

    public static Collect create(List vods) {
        Site site = new Site();
        site.key = "all";
        return new Collect(site, vods);
    }

    public List getList() {
        return list;
    }

    public Site getSite() {
        return site;
    }
}
