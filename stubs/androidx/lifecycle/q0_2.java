// Stand-in for AndroidX SavedStateHandlesVM: one saved-state handle per view-model key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class q0_2 extends ViewModel {
    public final Map<String, l0_2> d = new LinkedHashMap<>();
}
