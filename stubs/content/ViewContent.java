// Stand-in for AndroidX ViewCompat.performReceiveContent: hands a ContentInfo to the view's receiver.
package content;

import android.view.ContentInfo;
import android.view.View;

public final class ViewContent {
    public static Object performReceive(View view, Object payload) {
        return view.performReceiveContent((ContentInfo) payload);
    }
}
