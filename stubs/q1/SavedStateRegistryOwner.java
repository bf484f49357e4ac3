// Stand-in for AndroidX's SavedStateRegistryOwner.
package q1;

public interface SavedStateRegistryOwner {
    SavedStateRegistry getSavedStateRegistry();
}
