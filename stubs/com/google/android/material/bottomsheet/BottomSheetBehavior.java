// Stand-in for Material's BottomSheetBehavior: the inset flags and values, its callbacks and the peek recompute.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {

    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int peekHeight;
    public final ArrayList callbacks = new ArrayList();

    public void updatePeekHeight() {
        // Drops any set peek height; Material adds these insets onto it.
        peekHeight = gestureInsetBottom + (paddingBottomSystemWindowInsets ? insetBottom : 0);
    }
}
