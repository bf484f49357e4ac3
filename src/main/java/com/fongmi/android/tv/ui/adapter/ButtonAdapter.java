/*
 * Toggle list of home buttons: each row shows a button's string resource and is activated while
 * the button is enabled. A click flips the button, saves the ids of all enabled buttons and
 * rebinds every row.
 */
package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Button;
import com.github.catvod.utils.Prefs;

import java.util.ArrayList;
import java.util.StringJoiner;

public class ButtonAdapter extends TextAdapter {

    public int selectedIndex;
    public int focusedIndex;

    public ButtonAdapter() {
        super(null, new ArrayList<>(), 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(((Button) items.get(position)).enabled);
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // Records the position captured at bind time whenever the row gains focus.
            if (hasFocus) focusedIndex = position;
        });
    }

    @Override
    protected CharSequence text(int position) {
        return App.instance.getString(((Button) items.get(position)).getResId());
    }

    @Override
    protected void onClick(int position) {
        Button button = (Button) items.get(position);
        button.enabled = !button.enabled;
        selectedIndex = position;
        StringJoiner ids = new StringJoiner(",");
        // Ids are joined in list order, so enabled buttons with ids 2 and 5 give "2,5".
        for (Object item : items) if (((Button) item).enabled) ids.add(String.valueOf(((Button) item).id));
        Prefs.put(ids.toString(), "home_buttons");
        // Rebinding every row refreshes each activated state after the toggle.
        notifyDataSetChanged();
    }
}
