// Stand-in for Material's SwipeDismissBehavior: alpha distances, swipe direction and the dismiss check.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {

    public float f;
    public float g;
    public int d;

    public boolean v(View view) {
        return view.isEnabled();
    }
}
