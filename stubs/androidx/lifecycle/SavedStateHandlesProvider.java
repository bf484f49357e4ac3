// Stand-in for AndroidX SavedStateHandlesProvider: the saved bundle of all handles, loaded once.
package androidx.lifecycle;

import android.os.Bundle;

public class SavedStateHandlesProvider {
    public Bundle restoredState;
    private final Bundle saved;
    private boolean loaded;

    public SavedStateHandlesProvider(Bundle saved) {
        this.saved = saved;
    }

    public void performRestore() {
        if (loaded) return;
        restoredState = saved;
        loaded = true;
    }
}
