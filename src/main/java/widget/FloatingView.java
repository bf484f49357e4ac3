/*
 * A View that carries its popup holder and a hide task for callers.
 */
package widget;

import android.content.Context;
import android.view.View;

import popup.DialogHolder;

public class FloatingView extends View {
    public DialogHolder dialogHolder;
    public Runnable hideTask;

    public FloatingView(Context context) {
        super(context);
    }
}
