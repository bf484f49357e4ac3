/*
 * A text adapter that starts with an empty list and no click listener.
 */
package com.fongmi.android.tv.ui.adapter;

import java.util.ArrayList;

public class ListItemAdapter extends TextAdapter {

    public ListItemAdapter() {
        super(null, new ArrayList<>(), 0);
    }
}
