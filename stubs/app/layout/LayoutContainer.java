// Stand-in for ConstraintLayout's ConstraintWidgetContainer: a widget whose size never falls below its minimum.
package app.layout;

public class LayoutContainer extends LayoutWidget {
    public int minWidth, minHeight;

    @Override
    public void setWidth(int width) {
        super.setWidth(Math.max(width, minWidth));
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(Math.max(height, minHeight));
    }

    public void layout() {
        setWidth(getWidth());
        setHeight(getHeight());
    }
}
