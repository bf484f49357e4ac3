// Stand-in for AppCompat's ActionMode.Callback.
package app.dispatch;

import android.view.MenuItem;

import menu.CompatMenu;

public interface ActionModeCallback {
    boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

    boolean onPrepareActionMode(CompatActionMode mode, CompatMenu menu);

    boolean onCreateActionMode(CompatActionMode mode, CompatMenu menu);

    void onDestroyActionMode(CompatActionMode mode);
}
