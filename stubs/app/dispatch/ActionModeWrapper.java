// Stand-in for AppCompat's SupportActionModeWrapper: a framework ActionMode over a compat one.
package app.dispatch;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Keeps title, subtitle and view itself, returns a null menu and ignores invalidate and finish,
 * where AppCompat's wrapper forwards all to the wrapped mode.
 */
public class ActionModeWrapper extends ActionMode {
    public final CompatActionMode actionMode;
    private final Context context;
    private CharSequence title, subtitle;
    private View view;

    public ActionModeWrapper(Context context, CompatActionMode actionMode) {
        this.context = context;
        this.actionMode = actionMode;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        this.view = view;
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
    }

    @Override
    public Menu getMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return view;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }
}
