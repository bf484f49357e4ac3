/*
 * Vertical grid that keeps a list of header views it can reveal, and moves its selection back to
 * the first row.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.List;

public class CustomVerticalGridView extends VerticalGridView {

    public List<View> headers;

    public CustomVerticalGridView(Context context) {
        super(context);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View result, View recycler) {
        // Each call replaces the list, and null views are skipped.
        headers = new ArrayList<>();
        if (result != null) headers.add(result);
        if (recycler != null) headers.add(recycler);
    }

    public void showHeaders() {
        // Does nothing before setHeader has run.
        if (headers != null) for (View header : headers) header.setVisibility(View.VISIBLE);
    }

    public void moveToTop() {
        showHeaders();
        // The headers are shown first, then row 0 is selected.
        setSelectedPosition(0);
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }
}
