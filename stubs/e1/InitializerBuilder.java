// Stand-in for AndroidX's view-model initializer list builder.
package e1;

import java.util.ArrayList;

public class InitializerBuilder {
    public final ArrayList<ViewModelInitializer> a;

    public InitializerBuilder(int capacity) {
        a = new ArrayList<>(capacity);
    }
}
