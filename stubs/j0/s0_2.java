// Stand-in for ViewCompat's offset helper.
package j0;

import android.view.View;

public class s0_2 {
    public static void k(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
