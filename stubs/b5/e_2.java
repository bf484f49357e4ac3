// Stand-in for AndroidX SavedStateHandle's factory.
package b5;

import android.os.Bundle;

import androidx.lifecycle.l0_2;

public class e_2 {
    public static l0_2 e(Bundle restored, Bundle defaults) {
        return new l0_2();
    }
}
