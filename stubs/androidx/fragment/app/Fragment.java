// Stand-in for AndroidX Fragment: arguments, host activity (set by attach), view-model store and hooks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    public Bundle arguments;
    private FragmentActivity host;
    private final ViewModelStore store = new ViewModelStore();

    public void attach(FragmentActivity activity) {
        host = activity;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context requireContext() {
        return requireActivity();
    }

    /**
     * Empty here; AndroidX's onResume records that super was called, and its FragmentManager
     * checks that.
     */
    public void onResume() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
