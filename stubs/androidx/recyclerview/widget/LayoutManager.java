// Stand-in for AndroidX RecyclerView.LayoutManager: knows its RecyclerView's children.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class LayoutManager {
    RecyclerView view;

    public int getChildCount() {
        return view == null ? 0 : view.getChildCount();
    }

    // Every item has its own child, in adapter order.
    public static int getPosition(View child) {
        return ((RecyclerView) child.getParent()).indexOfChild(child);
    }
}
