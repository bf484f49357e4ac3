// Stand-in for AndroidX's accessibility view command.
package k0;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
