// Stand-in for the danmaku library's DanmakuView: a plain view holding its message handler and flags.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import danmaku.DanmakuHandler;

public class DanmakuView extends View {
    public DanmakuHandler handler;
    public boolean danmakuVisible;
    public boolean clearFlag;

    public DanmakuView(Context context) {
        super(context);
    }

    public void prepare() {
        if (handler == null) handler = new DanmakuHandler();
        handler.prepared = true;
    }
}
