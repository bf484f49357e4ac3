/*
 * Function button model: a label resource, a view id generated per instance, and optional
 * left/right focus target ids that FuncPresenter copies onto the button.
 */
package com.fongmi.android.tv.bean;

import android.view.View;

public class Func {

    private final int resId;
    /**
     * Each instance gets a fresh id from View.generateViewId, distinct from other generated ids.
     */
    private final int id = View.generateViewId();
    /**
     * NO_ID leaves the D-pad's default focus search in place.
     */
    private int nextFocusLeft = View.NO_ID;
    private int nextFocusRight = View.NO_ID;

    private Func(int resId) {
        this.resId = resId;
    }

    public static Func create(int resId) {
        return new Func(resId);
    }

    public int getResId() {
        return resId;
    }

    public int getId() {
        return id;
    }

    public int getNextFocusLeft() {
        return nextFocusLeft;
    }

    public int getNextFocusRight() {
        return nextFocusRight;
    }

    public void setNextFocusLeft(int id) {
        nextFocusLeft = id;
    }

    public void setNextFocusRight(int id) {
        nextFocusRight = id;
    }
}
