// Stand-in for AndroidX CreationExtras: the key/value map handed to a view-model factory.
package app.extras;

import androidx.lifecycle.u0_2;

import java.util.Map;

public abstract class ExtrasBase {
    public final Map<u0_2, Object> map;

    protected ExtrasBase(Map<u0_2, Object> map) {
        this.map = map;
    }
}
