// Stand-in for AndroidX RecyclerView.State: the item count of a layout pass.
package androidx.recyclerview.widget;

public class RecyclerViewState {
    public int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
