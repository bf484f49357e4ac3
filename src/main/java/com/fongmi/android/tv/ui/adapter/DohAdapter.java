package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch.MultiModeHolder;

public class DohAdapter extends TextAdapter {

    public int selected;

    public DohAdapter(MultiModeHolder owner) {
        super(null, new ArrayList<>(), 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(position == selected);
    }

    @Override
    protected void onClick(int position) {
        selected = position;
        notifyDataSetChanged();
    }
}
