// Stand-in for AndroidX ViewBinding: a binding that exposes its root view.
package binding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
