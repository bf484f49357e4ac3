// Stand-in for Leanback ArrayObjectAdapter: a list of items shown through a presenter, notifying its bridges.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayObjectAdapter {
    public final ArrayList<Object> items = new ArrayList<>();
    public final Notifier observable = new Notifier();
    private final Presenter presenter;
    private final PresenterSelector selector;

    public ArrayObjectAdapter(Presenter presenter) {
        this.presenter = presenter;
        this.selector = null;
    }

    public ArrayObjectAdapter(PresenterSelector selector) {
        this.presenter = null;
        this.selector = selector;
    }

    public Presenter getPresenter(Object item) {
        return selector != null ? selector.getPresenter(item) : presenter;
    }

    public void add(Object item) {
        items.add(item);
        observable.notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void addAll(int index, Collection items) {
        this.items.addAll(index, items);
        observable.notifyItemRangeInserted(index, items.size());
    }

    /**
     * Unlike Leanback, which clamps count to the items left and returns how many it removed, this
     * stub returns nothing, and a range past the end throws from subList.
     */
    public void removeItems(int position, int count) {
        items.subList(position, position + count).clear();
        for (RecyclerView.Adapter bridge : new ArrayList<>(observable.bridges)) bridge.notifyItemRangeRemoved(position, count);
    }

    public void setItems(Collection items) {
        this.items.clear();
        this.items.addAll(items);
        for (RecyclerView.Adapter bridge : new ArrayList<>(observable.bridges)) bridge.notifyDataSetChanged();
    }

    public static class Notifier {
        final List<RecyclerView.Adapter> bridges = new ArrayList<>();

        public void notifyItemRangeInserted(int start, int count) {
            for (RecyclerView.Adapter bridge : new ArrayList<>(bridges)) bridge.notifyItemRangeInserted(start, count);
        }
    }
}
