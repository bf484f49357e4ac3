// Stand-in for Material/AppCompat alert dialogs: a plain android.app.Dialog showing one content view.
package compat;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class AlertPopup extends Dialog {
    public AlertPopup(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view != null) setContentView(view);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Window getWindow() {
        return super.getWindow();
    }
}
