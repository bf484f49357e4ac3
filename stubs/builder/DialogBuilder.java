// Stand-in for Material's alert-dialog builder: makes a compat.AlertPopup holding the given view.
package builder;

import android.content.Context;
import android.view.View;

import compat.AlertPopup;

public class DialogBuilder {
    private final Context context;
    private View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertPopup create() {
        return new AlertPopup(context, view);
    }
}
