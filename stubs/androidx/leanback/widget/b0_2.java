// Stand-in for Leanback ListRow: one row holding its object adapter.
package androidx.leanback.widget;

public class b0_2 {
    public final Object a;

    public b0_2(a_2 adapter) {
        a = adapter;
    }
}
