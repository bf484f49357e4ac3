/*
 * A single test without assertions that loads the config named by the config system property, lets
 * the home screen settle, then dumps its visible text as an indented tree.
 */
package com.fongmi.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.github.catvod.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

// The start: runs the launcher activity on Robolectric and prints what the home screen shows.
// mvn -q test -Dtest=HomeStart -Dconfig=path/to/config.json
@RunWith(RobolectricTestRunner.class)
public class HomeStart {

    @Test
    public void start() throws Exception {
        String config = System.getProperty("config");
        if (config != null) Prefs.put(new File(config).getAbsolutePath(), "config_url");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // There is no completion condition: the looper is idled 40 times, 50 ms apart, about 2 s
        // in all, and whatever has loaded by then gets printed.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        print(activity.getWindow().getDecorView(), "");
    }

    public static void print(View view, String indent) {
        // Returning here skips a hidden view's whole subtree, not just its own text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(indent + ((TextView) view).getText());
        // Each level down adds two spaces of indent.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
