// Stand-in for AndroidX LifecycleEventObserver.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void c(LifecycleOwner source, LifecycleEvent event);
}
