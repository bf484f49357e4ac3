// Stand-in for AndroidX OrientationHelper (vertical): item edges and space of a layout manager's RecyclerView.
package androidx.recyclerview.widget;

import android.view.View;

public class OrientationHelper {
    private final LayoutManager manager;

    public OrientationHelper(LayoutManager manager) {
        this.manager = manager;
    }

    public int getDecoratedStart(View child) {
        return child.getTop();
    }

    public int getDecoratedEnd(View child) {
        return child.getBottom();
    }

    public int getTotalSpace() {
        RecyclerView view = manager.view;
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    public int getStartAfterPadding() {
        return manager.view.getPaddingTop();
    }
}
