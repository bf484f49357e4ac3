/*
 * Inflates the menu dialog layout detached from any parent, finds the recycler list by ID and
 * wraps both root and list in a binding tagged with kind 4. If the recycler is missing, it throws
 * a NullPointerException that carries the resource name, so callers never get a binding with a
 * null list.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.aiptv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import binding.ViewBinding;
import util.ResUtil;

public final class MenuDialogBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout root;
    public final CustomRecyclerView recycler;

    public MenuDialogBinding(LinearLayout root, CustomRecyclerView recycler, int kind) {
        this.kind = kind;
        this.root = root;
        this.recycler = recycler;
    }

    public static MenuDialogBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_menu, null, false);
        CustomRecyclerView recycler = (CustomRecyclerView)ResUtil.findChildViewById(R.id.recycler, view);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The cast assumes the layout's top element is a LinearLayout, and a different root
            // type fails here with ClassCastException.
            return new MenuDialogBinding((LinearLayout)view, recycler, 4);
        }
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
