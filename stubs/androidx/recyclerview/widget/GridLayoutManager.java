// Stand-in for AndroidX GridLayoutManager: the span count the RecyclerView stand-in lays its items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }
}
