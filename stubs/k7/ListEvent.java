// Stand-in for a list event source: the payload and the adapter it came from.
package k7;

public class ListEvent {
    public androidx.emoji2.text.w_2 payload;
    public g7.ListAdapter adapter;
}
