/*
 * Overlays a centered ProgressBar on the layout's own children. State 2 shows the bar and hides
 * the content; any other state shows the content and hides the bar.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {

    private final ProgressBar bar;
    /**
     * Starts at 1, a value other than 2, which matches the bar being hidden at construction.
     */
    private int state = 1;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context);
        bar.setVisibility(View.GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content becomes INVISIBLE rather than GONE, so it keeps its space and the layout
            // does not shift. Children added later are only updated by the next setState call.
            if (child == bar) child.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            else child.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
