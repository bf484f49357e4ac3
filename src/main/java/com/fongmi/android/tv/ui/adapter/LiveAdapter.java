package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiModeHolder;
import live.LiveConfig;

public class LiveAdapter extends TextAdapter {

    public LiveAdapter(MultiModeHolder owner) {
        super(null, null, 0);
        items = LiveConfig.instance.getLives();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(items.get(position) == LiveConfig.instance.getCurrent());
    }
}
