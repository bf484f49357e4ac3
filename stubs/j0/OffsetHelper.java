// Stand-in for ViewCompat's offset helper.
package j0;

import android.view.View;

public class OffsetHelper {
    public static void offsetLeftAndRight(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
