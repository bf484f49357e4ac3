// Stand-in for AndroidX CreationExtras: the key/value map handed to a view-model factory.
package app.extras;

import androidx.lifecycle.CreationExtrasKey;

import java.util.Map;

public abstract class ExtrasBase {
    public final Map<CreationExtrasKey, Object> map;

    protected ExtrasBase(Map<CreationExtrasKey, Object> map) {
        this.map = map;
    }
}
