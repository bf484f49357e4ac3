/*
 * Picks presenters for a leanback adapter. Plain items are matched by their own class, and ListRow
 * items by the class of the presenter their inner ArrayObjectAdapter uses. Rows are drawn by
 * RowPresenter: a RecyclerView whose grid has one column per attached child and a fixed right gap,
 * bound to the row's adapter through an ItemBridgeAdapter. Both maps must be filled before the
 * adapter asks for presenters.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import util.ResUtil;

public class RowSelector extends PresenterSelector {
    /**
     * Keyed by exact runtime class, so subclasses need their own entries.
     */
    private final Map<Class, Presenter> presenters = new HashMap<>();
    /**
     * Keyed by presenter class, so rows whose cards use the same presenter type share one
     * RowPresenter.
     */
    private final Map<Class, Presenter> rows = new HashMap<>();

    public void addPresenter(Class itemClass, Presenter presenter) {
        presenters.put(itemClass, presenter);
    }

    public void addRowPresenter(RowConfig config, Class presenterClass) {
        rows.put(presenterClass, new RowPresenter(config));
    }

    @Override
    public Presenter getPresenter(Object item) {
        // A row is shown by the row presenter registered for its adapter's presenter class.
        if (item instanceof ListRow) return rows.get(((ArrayObjectAdapter) ((ListRow) item).adapter).getPresenter(null).getClass());
        // A null return means no presenter was registered for that class.
        return presenters.get(item.getClass());
    }

    static class RowPresenter extends Presenter {
        private final RowConfig config;

        RowPresenter(RowConfig config) {
            this.config = config;
        }

        // Cards sit side by side (one grid column per card) with the configured gap after each.
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            RecyclerView row = new RecyclerView(parent.getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    // Zero children still gives one column, since a grid needs at least one span.
                    int span = Math.max(1, getChildCount());
                    // The manager is swapped only when the column count changes, for example from
                    // 3 to 4 children, not on every measure.
                    if (!(getLayoutManager() instanceof GridLayoutManager) || ((GridLayoutManager) getLayoutManager()).spanCount != span) setLayoutManager(new GridLayoutManager(span));
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            // Converted once per holder and captured by the decoration below.
            int spacing = ResUtil.dp2px(config.spacing);
            row.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, Object state) {
                    // Only the right edge gets the gap, so the last card is followed by it too.
                    outRect.right = spacing;
                }
            });
            return new ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, Object item) {
            ((RecyclerView) holder.view).setAdapter(new ItemBridgeAdapter((ArrayObjectAdapter) ((ListRow) item).adapter));
        }
    }
}
