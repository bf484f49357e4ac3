// Stand-in for AndroidX SavedStateHandle's factory.
package b5;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

public class SavedStateHandleFactory {
    public static SavedStateHandle createHandle(Bundle restored, Bundle defaults) {
        SavedStateHandle handle = new SavedStateHandle();
        // Merges both bundles; AndroidX skips defaults when restoring.
        for (Bundle bundle : new Bundle[]{defaults, restored}) if (bundle != null) for (String key : bundle.keySet()) handle.values.put(key, bundle.get(key));
        return handle;
    }
}
