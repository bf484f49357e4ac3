/*
 * Immutable holder of a style, position and id, set once in the constructor.
 */
package com.fongmi.android.tv.bean;

public class Page {

    private final Style style;
    private final int position;
    private final String id;

    public Page(Style style, int position, String id) {
        this.style = style;
        this.position = position;
        this.id = id;
    }

    public Style getStyle() {
        return style;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }
}
