// Stand-in for Leanback ListRow: one row holding its object adapter.
package androidx.leanback.widget;

public class ListRow {
    public final Object adapter;

    public ListRow(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
    }
}
