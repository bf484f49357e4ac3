// Stand-in for Leanback ArrayObjectAdapter: a list of items shown through a presenter, notifying its bridges.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayObjectAdapter {
    public final ArrayList<Object> c = new ArrayList<>();
    public final Notifier a = new Notifier();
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

    public void b(Object item) {
        c.add(item);
        a.c(c.size() - 1, 1);
    }

    public void c(int index, Collection items) {
        c.addAll(index, items);
        a.c(index, items.size());
    }

    public void f(int position, int count) {
        c.subList(position, position + count).clear();
        for (RecyclerView.Adapter bridge : new ArrayList<>(a.bridges)) bridge.notifyItemRangeRemoved(position, count);
    }

    public void g(Collection items) {
        c.clear();
        c.addAll(items);
        for (RecyclerView.Adapter bridge : new ArrayList<>(a.bridges)) bridge.notifyDataSetChanged();
    }

    public static class Notifier {
        final List<RecyclerView.Adapter> bridges = new ArrayList<>();

        public void c(int start, int count) {
            for (RecyclerView.Adapter bridge : new ArrayList<>(bridges)) bridge.notifyItemRangeInserted(start, count);
        }
    }
}
