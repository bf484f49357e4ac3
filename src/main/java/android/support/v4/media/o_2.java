package android.support.v4.media;

import android.view.View;

// View binding of the option list dialog: d is the option list.
public final class o_2 {
    public final View d;

    public o_2(View d) {
        this.d = d;
    }
}
