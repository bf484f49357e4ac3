// Stand-in for AndroidX RecyclerView.State: the item count of a layout pass.
package androidx.recyclerview.widget;

public class e1_2 {
    public int itemCount;

    public int b() {
        return itemCount;
    }
}
