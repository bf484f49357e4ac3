/*
 * Callback that TextAdapter invokes with the position of the clicked row.
 */
package com.fongmi.android.tv.ui.adapter;

public interface OnSelectListener {

    void onItemClick(int position);
}
