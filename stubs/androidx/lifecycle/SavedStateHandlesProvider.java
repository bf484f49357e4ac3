// Stand-in for AndroidX SavedStateHandlesProvider: the saved bundle of all handles, loaded once.
package androidx.lifecycle;

import android.os.Bundle;

public class SavedStateHandlesProvider {
    public Bundle c;
    private final Bundle saved;
    private boolean loaded;

    public SavedStateHandlesProvider(Bundle saved) {
        this.saved = saved;
    }

    public void c() {
        if (loaded) return;
        c = saved;
        loaded = true;
    }
}
