// Stand-in for Material's SwipeDismissBehavior: alpha distances, swipe direction and the dismiss check.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {

    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return view.isEnabled();
    }
}
