// Stand-in for Leanback VerticalGridView: the RecyclerView stand-in with row spacing and a selected position.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    private Object gridListener;
    private int selected;

    public VerticalGridView(Context context) {
        super(context);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVerticalSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        scrollToPosition(position);
        // Child index equals position only because this RecyclerView stub keeps every item as a
        // child, unlike the real one.
        View child = getChildAt(position);
        if (child != null && hasFocus()) child.requestFocus();
    }

    // The focused item is the selected one.
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        selected = indexOfChild(child);
    }

    public void r0(Object listener) {
        gridListener = listener;
    }
}
