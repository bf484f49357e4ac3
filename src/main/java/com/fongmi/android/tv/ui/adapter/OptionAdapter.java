/*
 * A text adapter that starts with an empty list and no click listener.
 */
package com.fongmi.android.tv.ui.adapter;

import android.support.v4.media.session.RoleHolder;

import java.util.ArrayList;

public class OptionAdapter extends TextAdapter {

    public OptionAdapter(RoleHolder owner) {
        super(null, new ArrayList<>(), 0);
    }
}
