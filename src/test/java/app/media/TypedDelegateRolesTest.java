package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import f7.a_2;
import g7.d_2;
import insets.WindowInsetsWrapper;
import k7.b_2;
import l4.h_2;
import u4.m_2;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateRolesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void sheetDialogKeepsOneFreshEdgeToEdgeCallback() {
        h_2 dialog = new h_2(ctx);
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 30)).build());
        TypedDelegate t = new TypedDelegate(0, dialog);
        t.applyWindowInsets(dialog.i, insets);
        assertSame(insets, t.applyWindowInsets(dialog.i, insets));
        assertEquals(1, dialog.f.W.size());
        assertSame(dialog.m, dialog.f.W.get(0));
        assertEquals(30, dialog.i.getPaddingBottom());
    }

    @Test
    public void removesDrawablesFromOverlaysAndDetachesAnEmptyGroup() {
        FrameLayout frame = new FrameLayout(ctx);
        ColorDrawable d = new ColorDrawable();
        frame.getOverlay().add(d);
        new TypedDelegate(frame, 23).removeDrawable(d);
        assertNull(d.getCallback());
        m_2 group = new m_2(ctx);
        frame.addView(group);
        group.a.add(d);
        d.setCallback(group);
        new TypedDelegate(22, group).removeDrawable(d);
        assertNull(d.getCallback());
        assertTrue(group.b);
        assertNull(group.getParent());
        group.a = null;
        new TypedDelegate(22, group).removeDrawable(d);
    }

    @Test
    public void swipeDismissMovesTheViewOffAndHidesIt() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        new TypedDelegate(behavior);
        assertArrayEquals(new float[]{0.1f, 0.6f, 0}, new float[]{behavior.f, behavior.g, behavior.d}, 0f);
        behavior.d = 1;
        View view = new View(ctx);
        view.layout(0, 0, 300, 10);
        TypedDelegate t = new TypedDelegate(25, behavior);
        assertTrue(t.a(view));
        assertEquals(-300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        view.setEnabled(false);
        assertFalse(t.a(view));
    }

    static class Group extends FrameLayout implements DialogInterface.OnDismissListener {
        boolean dismissed;

        Group(Context c) {
            super(c);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissed = true;
        }
    }

    @Test
    public void dialogOverAGroupTellsTheGroupOnDismiss() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Group g = new Group(act);
        Dialog dialog = (Dialog) new TypedDelegate(g, 0).target;
        dialog.show();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(g.dismissed);
        assertThrows(ClassCastException.class, () -> new TypedDelegate(new FrameLayout(act), 0));
    }

    @Test
    public void itemEventStopsAtTheFirstListenerThatConsumesIt() {
        b_2 source = new b_2();
        source.b = new d_2();
        int[] calls = {0};
        source.b.i.e.add((item, pos, payload, pressed, adapter) -> ++calls[0] < 0);
        source.b.i.e.add(null);
        source.b.i.e.add((item, pos, payload, pressed, adapter) -> ++calls[0] > 0);
        a_2 item = new a_2();
        item.v = true;
        TypedDelegate t = new TypedDelegate(0, source);
        assertTrue(t.notifyListeners(item, 0, true));
        assertFalse(item.v);
        assertEquals(2, calls[0]);
        source.b.i.e.remove(2);
        assertFalse(t.notifyListeners(item, 0, true));
    }
}
