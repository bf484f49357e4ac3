/*
 * Checks generated-style view bindings and holder classes. Inflating from real layouts finds each
 * required child. A layout lacking a required id makes inflate throw NullPointerException naming
 * the full resource id. Holder classes return their root view according to an int selector, and a
 * selector expecting another root type fails with ClassCastException.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ProgressBar;

import android.support.v4.media.session.RoleHolder;

import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.custom.CustomLeftRightLayout;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTypeView;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.MultiModeHolder;
import app.media.TypedDelegate;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindingsInflateFromTheShippedLayouts() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The vod layout gives a FrameLayout root, the grid in extra and a TypedDelegate whose
        // target is the progress bar.
        RoleHolder vod = RoleHolder.inflateVod(inflater, null);
        assertTrue(vod.getRoot() instanceof FrameLayout);
        assertTrue(vod.extra instanceof CustomVerticalGridView);
        assertTrue(((TypedDelegate) vod.secondary).target instanceof ProgressBar);
        assertNotNull(MenuDialogBinding.inflate(inflater).recycler);
        assertNotNull(BufferDialogBinding.inflate(inflater).slider);
        // A RoleHolder over SettingCustomActivity exposes a MenuDialogBinding whose recycler sits
        // directly inside its root.
        RoleHolder buttons = new RoleHolder(Robolectric.buildActivity(SettingCustomActivity.class).setup().get());
        assertSame(((MenuDialogBinding) buttons.primary).root, ((MenuDialogBinding) buttons.primary).recycler.getParent());
    }

    @Test
    public void aLayoutLackingTheIdFailsNamingIt() {
        // This inflater returns an empty FrameLayout for any layout, and cloneInContext returns
        // itself, so every required-id lookup fails.
        LayoutInflater empty = new LayoutInflater(context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                return new FrameLayout(context);
            }
        };
        // The message carries the full resource name in package:id/name form.
        assertEquals("Missing required view with ID: com.android.aiptv:id/recycler", assertThrows(NullPointerException.class, () -> MenuDialogBinding.inflate(empty)).getMessage());
        assertEquals("Missing required view with ID: com.android.aiptv:id/slider", assertThrows(NullPointerException.class, () -> BufferDialogBinding.inflate(empty)).getMessage());
        assertEquals("Missing required view with ID: com.android.aiptv:id/progress", assertThrows(NullPointerException.class, () -> RoleHolder.inflateVod(empty, null)).getMessage());
    }

    @Test
    public void holdingBindingsReturnTheirRootOrFailOnAnotherKind() {
        FrameLayout frame = new FrameLayout(context);
        LinearLayout bar = new LinearLayout(context);
        CustomLeftRightLayout lr = new CustomLeftRightLayout(context);
        CustomTypeView type = new CustomTypeView(context);
        RelativeLayout rel = new RelativeLayout(context);
        // The int argument picks the root type: RoleHolder with 25 returns the FrameLayout, while
        // 18 expects another type and throws; TypedDelegate with 12 and 13 behaves the same way.
        assertSame(frame, new RoleHolder(frame, null, null, 25, 0).getRoot());
        assertSame(lr, new MultiModeHolder(lr, null, null, null, 9).getRoot());
        assertSame(type, new UiHelper(type, null, 0).getRoot());
        assertSame(frame, new TypedDelegate(12, frame).getRoot());
        assertSame(rel, new PlayerInfoHolder(rel, null, null, null, null, 2).getRoot());
        // Only the TextView and CustomSeekView slots get real views; the rest are null.
        assertSame(bar, new PlayerControlsBinding(bar, null, null, null, null, null, null, null, new TextView(context), null,
                new CustomSeekView(context), null, null, null).getRoot());
        assertThrows(ClassCastException.class, () -> new RoleHolder(frame, null, null, 18, 0).getRoot());
        assertThrows(ClassCastException.class, () -> new TypedDelegate(13, frame).getRoot());
    }
}
