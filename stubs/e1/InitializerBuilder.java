// Stand-in for AndroidX's view-model initializer list builder.
package e1;

import java.util.ArrayList;

public class InitializerBuilder {
    public final ArrayList<ViewModelInitializer> initializers;

    public InitializerBuilder(int capacity) {
        initializers = new ArrayList<>(capacity);
    }
}
