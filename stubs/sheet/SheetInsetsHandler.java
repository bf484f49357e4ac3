// Stand-in for Material's bottom-sheet insets listener state: the behavior and its gesture-inset flag.
package sheet;

public class SheetInsetsHandler {
    public Object behavior;
    public boolean handleGestureInsets;
}
