/*
 * Carries the spacing value passed to its constructor as a read-only field.
 */
package app.ui.widget;

public class RowConfig {
    public final int spacing;

    public RowConfig(int spacing, int zoom, int align) {
        this.spacing = spacing;
    }
}
