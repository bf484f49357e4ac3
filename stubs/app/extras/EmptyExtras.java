// Stand-in for AndroidX CreationExtras.Empty.
package app.extras;

import java.util.Collections;

public class EmptyExtras extends ExtrasBase {
    public static final ExtrasBase instance = new EmptyExtras();

    private EmptyExtras() {
        super(Collections.emptyMap());
    }
}
