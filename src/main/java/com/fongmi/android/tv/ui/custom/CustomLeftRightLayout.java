/*
 * A FrameLayout subclass that adds only the two constructors used to create it in code or to
 * inflate it from a layout.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomLeftRightLayout extends FrameLayout {

    public CustomLeftRightLayout(Context context) {
        super(context);
    }

    public CustomLeftRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
