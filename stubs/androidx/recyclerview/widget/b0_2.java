// Stand-in for AndroidX OrientationHelper (vertical): item edges and space of a layout manager's RecyclerView.
package androidx.recyclerview.widget;

import android.view.View;

public class b0_2 {
    private final r0_2 manager;

    public b0_2(r0_2 manager) {
        this.manager = manager;
    }

    public int d(View child) {
        return child.getTop();
    }

    public int b(View child) {
        return child.getBottom();
    }

    public int g() {
        RecyclerView view = manager.view;
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    public int f() {
        return manager.view.getPaddingTop();
    }
}
