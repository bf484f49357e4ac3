/*
 * Inflates the menu dialog layout, creates a list adapter and builds a popup around the binding's
 * root. position starts at 0.
 */
package menu;

import android.view.LayoutInflater;

import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.adapter.ListItemAdapter;

import app.ui.widget.MenuDialogBinding;
import builder.DialogBuilder;
import compat.AlertPopup;

public final class ListDialog {
    public final MenuDialogBinding binding;
    public final ListItemAdapter adapter;
    public final AlertPopup dialog;
    public int position;

    public ListDialog(SettingCustomActivity activity) {
        binding = MenuDialogBinding.inflate(LayoutInflater.from(activity));
        adapter = new ListItemAdapter();
        dialog = new DialogBuilder(activity).setView(binding.root).create();
    }
}
