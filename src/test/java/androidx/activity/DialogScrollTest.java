/*
 * Checks that two dialogs scroll their list after a task runs: the settings button dialog returns
 * to the top, and the live dialog scrolls to the current live. Each list is forced into a short
 * viewport so that there is something to scroll.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.media.session.RoleHolder;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.dispatch.MultiModeHolder;
import app.ui.widget.MenuDialogBinding;
import databinding.RecyclerDialogBinding;
import live.LiveConfig;

@RunWith(RobolectricTestRunner.class)
public class DialogScrollTest {

    /**
     * Forces an exact 300 x 40 size so that the list is shorter than its content and scroll
     * offsets mean something.
     */
    private static RecyclerView small(RecyclerView recycler) {
        recycler.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 300, 40);
        return recycler;
    }

    @Test
    public void buttonDialogScrollsBackToTheTop() {
        RoleHolder buttons = new RoleHolder(Robolectric.buildActivity(SettingCustomActivity.class).setup().get());
        buttons.showAndSetup();
        RecyclerView recycler = small(((MenuDialogBinding) buttons.primary).recycler);
        // Scrolling down 30 first lets the test show that task 23 resets the offset to 0.
        recycler.scrollTo(0, 30);
        new TaskRunnable(23, buttons).run();
        assertEquals(0, recycler.getScrollY());
    }

    @Test
    public void liveDialogScrollsToTheCurrentLive() {
        // A fresh config with four lives, where the current one, L3, is at index 2.
        LiveConfig.instance = new LiveConfig();
        LiveConfig.instance.getLives().addAll(Arrays.asList("L1", "L2", "L3", "L4"));
        LiveConfig.instance.current = "L3";
        MultiModeHolder holder = new MultiModeHolder(Robolectric.buildActivity(LiveActivity.class).setup().get(), 17);
        holder.show();
        RecyclerView recycler = small(((RecyclerDialogBinding) holder.first).recycler);
        new TaskRunnable(26, holder).run();
        // The expected offset is the top of child 2, the row for L3.
        assertEquals(recycler.getChildAt(2).getTop(), recycler.getScrollY());
    }
}
