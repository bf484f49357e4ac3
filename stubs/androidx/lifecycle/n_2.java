// Stand-in for AndroidX Lifecycle.State.
package androidx.lifecycle;

public enum n_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
