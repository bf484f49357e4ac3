// Stand-in for a list item with a selection flag.
package f7;

public class a_2 {
    public boolean v;

    public void o(boolean selected) {
        v = selected;
    }
}
