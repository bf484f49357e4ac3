/*
 * Helpers over the App instance's resources, plus a view search that starts below a root.
 */
package util;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.fongmi.android.tv.App;

public final class ResUtil {
    /**
     * Searches only the root's children and their descendants; a root that is not a ViewGroup
     * gives null.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first child whose subtree holds the id wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    public static String getString(int id) {
        return App.instance.getString(id);
    }

    public static String[] getStringArray(int id) {
        return App.instance.getResources().getStringArray(id);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return App.instance.getResources().getDisplayMetrics();
    }

    public static int dp2px(int dp) {
        // Example: density 2.75 and 10 dp give 27.5, rounded to 28.
        return Math.round(dp * getDisplayMetrics().density);
    }
}
