// Stand-in for a list item with a selection flag.
package f7;

public class SelectableItem {
    public boolean v;

    public void o(boolean selected) {
        v = selected;
    }
}
