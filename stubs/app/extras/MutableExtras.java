// Stand-in for AndroidX MutableCreationExtras: a writable copy of other extras.
package app.extras;

import java.util.LinkedHashMap;

public class MutableExtras extends ExtrasBase {
    public MutableExtras(ExtrasBase initial) {
        super(new LinkedHashMap<>(initial.map));
    }
}
