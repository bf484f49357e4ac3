// Stand-in for the danmaku library's draw handler: tracks seek position and show/hide state.
package danmaku;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DanmakuHandler extends Handler {
    public boolean prepared;
    public boolean visible;
    public long position;

    public DanmakuHandler() {
        super(Looper.getMainLooper());
    }

    public void hideAll() {
        removeMessages(8);
        visible = false;
        sendEmptyMessage(9);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) position = (Long) msg.obj;
        else if (msg.what == 8) visible = true;
        else if (msg.what == 9) visible = false;
    }
}
