// Stand-in for AndroidX's SavedStateRegistry: the saved-state handles provider and the recreator flag.
package q1;

public class SavedStateRegistry {
    public Object provider;
    public boolean recreate;

    public void e() {
        recreate = true;
    }

    public Object b() {
        return provider;
    }
}
