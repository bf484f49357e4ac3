/*
 * Carries a binding object for a later scroll-to-top step; it has no behavior.
 */
package fragment;

public final class ScrollTopTask {
    public final Object binding;

    public ScrollTopTask(Object binding) {
        this.binding = binding;
    }
}
