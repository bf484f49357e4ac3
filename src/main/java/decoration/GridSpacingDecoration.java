/*
 * Gives grid items equal gaps: the spacing in dp is converted to pixels once, then split across
 * the columns.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ResUtil;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        this.spacing = ResUtil.dp2px(spacingDp);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, Object state) {
        // indexOfChild gives the index among the currently attached children, not the adapter
        // position.
        int position = parent.indexOfChild(view);
        int column = position % spanCount;
        // Example: spanCount 3, spacing 30 gives left/right of 30/10, 20/20 and 10/30. Adjacent
        // gaps sum to 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets top spacing.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
