/*
 * Holds a kind number and an owner object, both fixed at creation.
 */
package app.view;

public class GridCallback {
    public final int kind;
    public final Object owner;

    public GridCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
