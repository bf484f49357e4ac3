// Stand-in for AndroidX SavedStateHandle's factory.
package b5;

import android.os.Bundle;

import androidx.lifecycle.l0_2;

public class e_2 {
    public static l0_2 e(Bundle restored, Bundle defaults) {
        l0_2 handle = new l0_2();
        for (Bundle bundle : new Bundle[]{defaults, restored}) if (bundle != null) for (String key : bundle.keySet()) handle.values.put(key, bundle.get(key));
        return handle;
    }
}
