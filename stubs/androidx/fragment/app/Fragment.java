// Stand-in for AndroidX Fragment: arguments, host activity (set by attach), view-model store and hooks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    public Bundle g;
    private FragmentActivity host;
    private final ViewModelStore store = new ViewModelStore();

    public void attach(FragmentActivity activity) {
        host = activity;
    }

    public FragmentActivity m() {
        return host;
    }

    public FragmentActivity N() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context O() {
        return N();
    }

    public void E() {
    }

    public void S(boolean hidden) {
    }

    @Override
    public ViewModelStore h() {
        return store;
    }
}
