/*
 * Covers UiHelper's static user feedback: toasts where each new one cancels the last, a progress
 * dialog kept in UiHelperHolder, and error text built from a string resource and an exception.
 */
package app.ui.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import androidx.activity.TaskRunnable;

import com.android.aiptv.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import holder.UiHelperHolder;
import util.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {

    @Test
    public void toastsReplaceProgressShowsAndErrorText() {
        UiHelper.showToast("hi");
        Toast first = ShadowToast.getLatestToast();
        // Running the task with a msg object shows that text as a new toast and cancels the one
        // before.
        new TaskRunnable(15, JsonParser.parseString("{msg:'ok'}").getAsJsonObject()).run();
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        // Empty text only cancels the current toast, so the shown count stays at two.
        UiHelper.showToast("");
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        assertEquals(2, ShadowToast.shownToastCount());
        UiHelper.showProgress(Robolectric.buildActivity(Activity.class).setup().get());
        Dialog dialog = (Dialog) UiHelperHolder.instance.head;
        assertTrue(dialog.isShowing());
        UiHelper.dismissProgress();
        assertFalse(dialog.isShowing());
        // The resource text and the exception message are joined by a single newline.
        assertEquals(ResUtil.getString(R.string.app_name) + "\ne", UiHelper.errorMessage(R.string.app_name, new Exception("e")));
    }
}
