// Stand-in for AndroidX ViewModel: a tag map cleared when the model is dropped.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    public final Map<String, Object> bagOfTags = new HashMap<>();

    public void clear() {
        synchronized (bagOfTags) {
            bagOfTags.clear();
        }
    }
}
