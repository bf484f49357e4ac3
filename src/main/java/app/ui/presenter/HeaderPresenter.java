/*
 * Draws row titles as plain, non-focusable text. The kind given at construction decides whether
 * each item is treated as a string resource id or a string.
 */
package app.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

public class HeaderPresenter extends Presenter {
    /**
     * The kind is fixed per presenter, so one instance must only get titles of a single type; a
     * mismatched item fails its cast.
     */
    private final int kind;

    public HeaderPresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        // Kind 1 titles are string resource ids, kind 2 titles plain text.
        if (kind == 1) ((TextView) holder.view).setText((Integer) item);
        else ((TextView) holder.view).setText((String) item);
    }
}
