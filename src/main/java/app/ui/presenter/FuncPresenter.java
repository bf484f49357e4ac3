/*
 * Binds each Func to a focusable text button. The view takes the Func's generated id and its
 * left/right focus targets, so buttons can name each other for D-pad moves. Clicks go to the
 * FuncListener.
 */
package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.fongmi.android.tv.bean.Func;

public class FuncPresenter extends Presenter {
    private final FuncListener listener;

    public FuncPresenter(int kind, FuncListener listener) {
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
        Func func = (Func) item;
        TextView view = (TextView) holder.view;
        // Setting the id here lets another Func's nextFocus id point at this view. A NO_ID
        // neighbour leaves the default focus search.
        view.setId(func.getId());
        view.setText(func.getResId());
        view.setNextFocusLeftId(func.getNextFocusLeft());
        view.setNextFocusRightId(func.getNextFocusRight());
        view.setOnClickListener(v -> listener.onButtonClick(func));
    }
}
