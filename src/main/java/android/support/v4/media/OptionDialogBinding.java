package android.support.v4.media;

import android.view.View;

// View binding of the option list dialog: list is the option list.
public final class OptionDialogBinding {
    public final View list;

    public OptionDialogBinding(View list) {
        this.list = list;
    }
}
