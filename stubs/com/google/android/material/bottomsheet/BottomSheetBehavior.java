// Stand-in for Material's BottomSheetBehavior: the inset flags and values, its callbacks and the peek recompute.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {

    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeight;
    public final ArrayList W = new ArrayList();

    public void O() {
        peekHeight = m + (o ? v : 0);
    }
}
