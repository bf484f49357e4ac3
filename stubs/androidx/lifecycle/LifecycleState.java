// Stand-in for AndroidX Lifecycle.State.
package androidx.lifecycle;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
