// Stand-in for AndroidX RecyclerView: a plain ViewGroup that creates and binds a view for every item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    protected int spacing;
    private int contentHeight;
    private boolean changed;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private Object itemAnimator;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * This is ignored in the stub; the real RecyclerView uses the flag to skip relayout when only
     * item contents change.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * The animator is only stored here: the stub never animates, while the real view runs the
     * animator on item changes.
     */
    public void setItemAnimator(Object animator) {
        itemAnimator = animator;
    }

    public Object getItemAnimator() {
        return itemAnimator;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        if (manager != null) manager.view = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child != null) scrollToY(child.getTop() - offsets(child).top - getPaddingTop());
    }

    // Every item gets a fresh view; the focused position keeps focus and the scroll stays.
    void rebuild() {
        changed = true;
        int focused = indexOfChild(getFocusedChild());
        removeAllViews();
        holders.clear();
        for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(p));
            adapter.onBindViewHolder(holder, p);
            holders.add(holder);
            addView(holder.itemView);
        }
        if (focused >= 0 && focused < getChildCount()) getChildAt(focused).requestFocus();
    }

    /**
     * Layout managers other than GridLayoutManager give one column here, whereas the real view has
     * the layout manager place every child.
     */
    private int span() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    private Rect offsets(View child) {
        Rect sum = new Rect();
        for (ItemDecoration decoration : decorations) {
            Rect out = new Rect();
            decoration.getItemOffsets(out, child, this, null);
            sum.left += out.left;
            sum.top += out.top;
            sum.right += out.right;
            sum.bottom += out.bottom;
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = span();
        int mode = MeasureSpec.getMode(widthSpec);
        int size = MeasureSpec.getSize(widthSpec);
        int cell = (size - getPaddingLeft() - getPaddingRight()) / span;
        int rowHeight = 0, maxCell = 0, height = getPaddingTop() + getPaddingBottom();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            Rect o = offsets(child);
            int childWidth = mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.makeMeasureSpec(Math.max(0, cell - o.left - o.right), MeasureSpec.AT_MOST);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxCell = Math.max(maxCell, child.getMeasuredWidth() + o.left + o.right);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + o.top + o.bottom);
            if (k % span == span - 1 || k == getChildCount() - 1) {
                height += rowHeight + (k < getChildCount() - 1 ? spacing : 0);
                rowHeight = 0;
            }
        }
        contentHeight = height;
        int width = mode == MeasureSpec.EXACTLY ? size : maxCell * span + getPaddingLeft() + getPaddingRight();
        if (mode == MeasureSpec.AT_MOST) width = Math.min(width, size);
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = span();
        int cell = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop(), rowHeight = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            Rect o = offsets(child);
            int x = getPaddingLeft() + (k % span) * cell + o.left;
            child.layout(x, top + o.top, x + child.getMeasuredWidth(), top + o.top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + o.top + o.bottom);
            if (k % span == span - 1) {
                top += rowHeight + spacing;
                rowHeight = 0;
            }
        }
        // As the library does, a layout that changed the items is reported as a scroll by 0.
        if (!changed) return;
        changed = false;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (isLayoutRequested()) return;
        if (child.getTop() < getScrollY()) scrollToY(child.getTop());
        else if (child.getBottom() > getScrollY() + getHeight()) scrollToY(child.getBottom() - getHeight());
    }

    private void scrollToY(int y) {
        int target = Math.max(0, Math.min(y, contentHeight - getHeight()));
        int dy = target - getScrollY();
        if (dy == 0) return;
        scrollTo(0, target);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, dy);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }

        /**
         * Ranged changes rebuild every item view in this stub; the real adapter updates only the
         * given range.
         */
        public final void notifyItemRangeInserted(int start, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, Object state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView view, int dx, int dy) {
        }
    }
}
