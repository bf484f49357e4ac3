/*
 * Live source chooser: rows come from LiveConfig and the current source is highlighted. A click
 * dismisses the owner's popup and passes the item to the owner's LiveCallback.
 */
package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiModeHolder;
import callback.LiveCallback;
import compat.AlertPopup;
import live.LiveConfig;

public class LiveAdapter extends TextAdapter {

    private final MultiModeHolder owner;

    public LiveAdapter(MultiModeHolder owner) {
        super(null, null, 0);
        this.owner = owner;
        // Items are assigned after super because the base constructor was given null.
        items = LiveConfig.instance.getLives();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The current source is matched by reference, not by equals.
        holder.itemView.setActivated(items.get(position) == LiveConfig.instance.getCurrent());
    }

    @Override
    protected void onClick(int position) {
        ((AlertPopup) owner.fourth).dismiss();
        ((LiveCallback) owner.second).setLive(items.get(position));
    }
}
