// Stand-in for AndroidX NestedScrollView.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    /**
     * Never scrolls, unlike AndroidX's.
     */
    public NestedScrollView(Context context) {
        super(context);
    }
}
