/*
 * Base RecyclerView adapter for plain text rows. Each row is a focusable, padded TextView whose
 * text comes from text(position) and whose click goes to onClick(position). Subclasses override
 * those two methods to change the labels and the click behaviour.
 */
package com.fongmi.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items;
    private final OnSelectListener listener;

    public TextAdapter(OnSelectListener listener, List<String> items, int kind) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be set before the list asks for a count.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(position));
        // The click listener keeps the position from this bind.
        holder.itemView.setOnClickListener(view -> onClick(position));
    }

    protected CharSequence text(int position) {
        return String.valueOf(items.get(position));
    }

    protected void onClick(int position) {
        // With no listener, a click does nothing.
        if (listener != null) listener.onItemClick(position);
    }
}
