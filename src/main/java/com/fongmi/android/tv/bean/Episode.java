/*
 * Episode bean with a name, url and activated flag; only name and flag have getters.
 */
package com.fongmi.android.tv.bean;

public class Episode {

    String name;
    String url;
    boolean activated;

    public String getName() {
        return name;
    }

    public boolean isActivated() {
        return activated;
    }
}
