/*
 * Renders Collect entries as focusable text rows and reports clicks through OnSelectListener by
 * list position. It reads the list it is handed, which CollectActivity shares with its adapter, so
 * positions line up with pager pages.
 */
package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.ui.adapter.OnSelectListener;

import java.util.List;

// One entry of the search site list: the site's name; picking it selects its place in the list.
public class CollectPresenter extends Presenter {
    /**
     * The live list of entries is searched on each click, so entries added after binding still
     * resolve.
     */
    private final List<Object> items;
    private final OnSelectListener listener;

    public CollectPresenter(List<Object> items, OnSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText(((Collect) item).getSite().getName());
        // The index is looked up at click time, not at bind time, so it stays right as entries are
        // appended. indexOf matches by equals, so the first equal entry wins and a removed entry
        // gives -1.
        holder.view.setOnClickListener(v -> listener.onItemClick(items.indexOf(item)));
    }
}
