// Stand-in for AndroidX SavedStateHandleController: attaches a view model's saved state to a registry once.
package androidx.lifecycle;

public class SavedStateHandleController {
    public boolean c;

    public void b(Lifecycle lifecycle, q1.SavedStateRegistry registry) {
        if (c) throw new IllegalStateException("Already attached to lifecycleOwner");
        c = true;
    }
}
