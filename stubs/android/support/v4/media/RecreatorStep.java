// Stand-in for AndroidX ActivityRecreator's posted steps: kind 2 sets the callbacks' token, kind 3 unregisters them.
package android.support.v4.media;

import android.app.Application;

import compat.LifecycleCheckCallbacks;

public class RecreatorStep implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public RecreatorStep(Object a, Object b, int kind, int unused) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) ((LifecycleCheckCallbacks) a).token = b;
        else ((Application) a).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) b);
    }
}
