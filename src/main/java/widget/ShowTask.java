/*
 * Wraps the floating view for a later show step.
 */
package widget;

public final class ShowTask {
    public final FloatingView view;

    public ShowTask(FloatingView view) {
        this.view = view;
    }
}
