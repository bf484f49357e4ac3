/*
 * DoH server chooser list: highlights the selected entry, and a click stores the position,
 * dismisses the owner's popup and passes the server string to the owner's DohCallback.
 */
package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Prefs;

import app.config.ConfigHolder;
import app.dispatch.MultiModeHolder;
import callback.DohCallback;
import compat.AlertPopup;

public class DohAdapter extends TextAdapter {

    private final MultiModeHolder owner;
    public int selected;

    // The DoH servers of the loaded config; the saved one is selected.
    public DohAdapter(MultiModeHolder owner) {
        super(null, ConfigHolder.current.getDoh(), 0);
        this.owner = owner;
        // indexOf gives -1 when the saved entry is not in the list, so the first row is selected
        // instead.
        selected = Math.max(0, items.indexOf(Prefs.getString("doh", "")));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(position == selected);
    }

    @Override
    protected void onClick(int position) {
        selected = position;
        ((AlertPopup) owner.third).dismiss();
        ((DohCallback) owner.second).setDoh((String) items.get(position));
    }
}
