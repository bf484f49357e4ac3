package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.bean.Result;

public class ScrollListener extends RecyclerView.OnScrollListener {
    private final PageListener listener;
    private int page = 1;
    private boolean more = true;
    public boolean loading;

    public ScrollListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // At the bottom with more pages and nothing in flight, the next page is asked for.
        if (!loading && more && !view.canScrollVertically(1)) listener.onSearch(String.valueOf(page + 1));
    }

    public void setResult(Result result) {
        loading = false;
        if (result.getList().isEmpty()) more = false;
        else page++;
    }
}
