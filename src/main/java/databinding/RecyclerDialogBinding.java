/*
 * Immutable holder pairing a dialog's root view with its recycler and a kind tag.
 */
package databinding;

import android.view.View;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class RecyclerDialogBinding {
    public final View root;
    public final CustomRecyclerView recycler;
    public final int kind;

    /**
     * The root arrives as a CustomRecyclerView but is stored as a plain View.
     */
    public RecyclerDialogBinding(CustomRecyclerView root, CustomRecyclerView recycler, int kind) {
        this.root = root;
        this.recycler = recycler;
        this.kind = kind;
    }
}
