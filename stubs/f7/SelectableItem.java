// Stand-in for a list item with a selection flag.
package f7;

public class SelectableItem {
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
