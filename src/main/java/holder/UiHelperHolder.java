/*
 * One shared UiHelper, created when the class first loads.
 */
package holder;

import app.ui.widget.UiHelper;

public final class UiHelperHolder {
    public static final UiHelper instance = new UiHelper();
}
