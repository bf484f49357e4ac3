package com.fongmi.android.tv.ui.adapter;

import android.support.v4.media.session.k_2;

import java.util.ArrayList;

public class OptionAdapter extends TextAdapter {

    public OptionAdapter(k_2 owner) {
        super(null, new ArrayList<>(), 0);
    }
}
