/*
 * Also waits by driving the main looper until a condition holds, walks view trees for their text,
 * and builds whichever activity an intent names. The only state shared across calls is Prefs and
 * the running app.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.github.catvod.utils.Prefs;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

// Test host: saves a config, starts the launcher activity and waits for its home content.
public final class HomeRun {

    public static ActivityController<HomeActivity> start(String config) throws Exception {
        // A null config keeps whatever config_url is already stored, so a test can put its own
        // path there first.
        if (config != null) Prefs.put(save(config), "config_url");
        var c = Robolectric.buildActivity(HomeActivity.class).setup();
        // State 1 of the secondary ProgressLayout is the shown home content; await fails the test
        // if that state is not reached within 10 s.
        await(() -> ((ProgressLayout) c.get().getHomeFragment().binding.secondary).getState() == 1);
        return c;
    }

    public static String save(String config) throws Exception {
        return Files.writeString(File.createTempFile("config", ".json").toPath(), config).toString();
    }

    public static String sample() throws Exception {
        return new String(HomeRun.class.getResourceAsStream("/home/config.json").readAllBytes());
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            // The looper is idled before each check, so posted work always runs at least once
            // before the first check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    public static List<View> views(View root) {
        List<View> out = new ArrayList<>(List.of(root));
        // Pre-order walk: a group comes before its children, and children come in index order.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    public static List<String> texts(View root) {
        // Visibility is not checked, so hidden TextViews count too; only empty texts are dropped.
        return views(root).stream().filter(v -> v instanceof TextView).map(v -> ((TextView) v).getText().toString()).filter(t -> !t.isEmpty()).collect(Collectors.toList());
    }

    // The started activity is declared and opens.
    public static String open(Intent intent) throws Exception {
        // getActivityInfo throws when the component is not declared in the manifest; its result is
        // not needed.
        App.instance.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get().getClass().getSimpleName();
    }
}
