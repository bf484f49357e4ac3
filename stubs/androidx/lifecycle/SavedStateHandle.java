// Stand-in for AndroidX SavedStateHandle: the saved key/value state of one view model.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class SavedStateHandle {
    public final Map<String, Object> values = new HashMap<>();
}
