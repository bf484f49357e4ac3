// Stand-in for AndroidX's MenuWrapperICS: a framework Menu (the platform MenuBuilder) for a compat menu.
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuWrapper extends MenuBuilder {
    public final CompatMenu wrapped;

    public MenuWrapper(Context context, CompatMenu wrapped) {
        super(context);
        this.wrapped = wrapped;
    }
}
