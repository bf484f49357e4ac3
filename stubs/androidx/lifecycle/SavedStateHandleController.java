// Stand-in for AndroidX SavedStateHandleController: attaches a view model's saved state to a registry once.
package androidx.lifecycle;

public class SavedStateHandleController {
    public boolean isAttached;

    public void attachToLifecycle(Lifecycle lifecycle, q1.SavedStateRegistry registry) {
        if (isAttached) throw new IllegalStateException("Already attached to lifecycleOwner");
        isAttached = true;
    }
}
