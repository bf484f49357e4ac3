// Stand-in for AndroidX's view-model initializer list builder.
package e1;

import java.util.ArrayList;

public class d_2 {
    public final ArrayList<f_2> a;

    public d_2(int capacity) {
        a = new ArrayList<>(capacity);
    }
}
