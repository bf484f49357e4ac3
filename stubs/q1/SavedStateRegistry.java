// Stand-in for AndroidX's SavedStateRegistry: the saved-state handles provider and the recreator flag.
package q1;

public class SavedStateRegistry {
    public Object provider;
    public boolean recreate;

    public void runOnNextRecreation() {
        recreate = true;
    }

    public Object getSavedStateProvider() {
        return provider;
    }
}
