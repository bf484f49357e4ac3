// Stand-in for a list adapter's item listener.
package e7;

public interface AdapterItemListener {
    boolean b(f7.SelectableItem item, int position, androidx.emoji2.text.w_2 payload, boolean pressed, g7.ListAdapter adapter);
}
