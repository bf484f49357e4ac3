// Stand-in for AndroidX's MenuItemWrapperICS: a framework MenuItem (the platform ActionMenuItem) for a compat item.
package menu;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

import support.CompatMenuItem;

public class MenuItemWrapper extends ActionMenuItem {
    public final CompatMenuItem wrapped;

    public MenuItemWrapper(Context context, CompatMenuItem wrapped) {
        super(context, 0, 0, 0, 0, null);
        this.wrapped = wrapped;
    }
}
