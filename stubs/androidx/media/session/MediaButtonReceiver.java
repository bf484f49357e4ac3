// Stand-in for AndroidX MediaButtonReceiver: the media-button receiver type (RoleHolder reads its static `a`).
package androidx.media.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MediaButtonReceiver extends BroadcastReceiver {
    public static final Object a = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
