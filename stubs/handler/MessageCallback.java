// Stand-in for Material's SnackbarManager handler callback: main-looper messages for its holder.
package handler;

import android.os.Handler;
import android.os.Message;

import app.dispatch.MultiModeHolder;

public final class MessageCallback implements Handler.Callback {
    private final int kind;
    private final Object target;

    public MessageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind != 1 || msg.what != 0) return false;
        ((MultiModeHolder) target).flush();
        return true;
    }
}
