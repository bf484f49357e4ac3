// Stand-in for Leanback ItemBridgeAdapter: a RecyclerView adapter showing an object adapter's items through their presenters.
package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemBridgeAdapter extends RecyclerView.Adapter<ItemBridgeAdapter.Holder> {
    private final ArrayObjectAdapter items;
    private final List<Presenter> types = new ArrayList<>();

    public ItemBridgeAdapter(ArrayObjectAdapter adapter) {
        items = adapter;
        adapter.observable.bridges.add(this);
    }

    @Override
    public int getItemCount() {
        return items.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Presenter presenter = items.getPresenter(items.items.get(position));
        if (!types.contains(presenter)) types.add(presenter);
        return types.indexOf(presenter);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = types.get(viewType);
        return new Holder(presenter, presenter.onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.presenter.onBindViewHolder(holder.inner, items.items.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final Presenter presenter;
        final Presenter.ViewHolder inner;

        Holder(Presenter presenter, Presenter.ViewHolder inner) {
            super(inner.view);
            this.presenter = presenter;
            this.inner = inner;
        }
    }
}
