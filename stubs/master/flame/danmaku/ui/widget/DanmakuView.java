// Stand-in for the danmaku library's DanmakuView: a plain view holding its message handler and flags.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import danmaku.DanmakuHandler;

public class DanmakuView extends View {
    public DanmakuHandler c;
    public boolean g;
    public boolean m;

    public DanmakuView(Context context) {
        super(context);
    }

    public void d() {
        if (c == null) c = new DanmakuHandler();
        c.prepared = true;
    }
}
