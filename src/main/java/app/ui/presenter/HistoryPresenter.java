/*
 * Shows each History entry as a focusable text view holding its title. Binding sets no click
 * handler, since the listener passed in is not kept.
 */
package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.fongmi.android.tv.bean.History;

public class HistoryPresenter extends Presenter {

    public HistoryPresenter(HistoryListener listener) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText(((History) item).getVodName());
    }
}
