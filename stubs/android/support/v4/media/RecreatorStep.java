// Stand-in for AndroidX ActivityRecreator's posted steps: kind 2 sets the callbacks' token, kind 3 unregisters them.
package android.support.v4.media;

import android.app.Application;

import compat.LifecycleCheckCallbacks;

public class RecreatorStep implements Runnable {
    private final Object target;
    private final Object argument;
    private final int kind;

    public RecreatorStep(Object target, Object argument, int kind, int unused) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) ((LifecycleCheckCallbacks) target).token = argument;
        else ((Application) target).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) argument);
    }
}
