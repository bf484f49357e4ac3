/*
 * A plain View subclass that adds only the two standard constructors.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomTypeView extends View {

    public CustomTypeView(Context context) {
        super(context);
    }

    public CustomTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
