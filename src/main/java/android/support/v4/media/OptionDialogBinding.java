package android.support.v4.media;

import android.view.View;

// View binding of the option list dialog: d is the option list.
public final class OptionDialogBinding {
    public final View d;

    public OptionDialogBinding(View d) {
        this.d = d;
    }
}
