/*
 * Exercises TypedDelegate in several roles chosen by its constructor arguments: a bottom-sheet
 * insets handler, an overlay drawable remover, a swipe-dismiss setup and action, a dialog built
 * over a dismiss-listening group, and an item-event notifier. Each test builds the platform or
 * library object, wraps it and checks the effect on that object. Several also check that a wrong
 * kind of target fails with ClassCastException, or that a disabled view is refused.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import insets.WindowInsetsWrapper;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateRolesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void sheetDialogKeepsOneFreshEdgeToEdgeCallback() {
        l4.BottomSheetDialog dialog = new l4.BottomSheetDialog(ctx);
        // The only inset is 30 px of system bars at the bottom.
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 30)).build());
        TypedDelegate t = new TypedDelegate(0, dialog);
        // Insets are applied twice. The second call returns the same wrapper, and the behaviour
        // still holds exactly one edge-to-edge callback, so a repeat replaces the callback rather
        // than adding another.
        t.applyWindowInsets(dialog.bottomSheet, insets);
        assertSame(insets, t.applyWindowInsets(dialog.bottomSheet, insets));
        assertEquals(java.util.List.of(dialog.edgeToEdgeCallback), dialog.behavior.callbacks);
        // The sheet's bottom padding takes the 30 px bar inset.
        assertEquals(30, dialog.bottomSheet.getPaddingBottom());
    }

    @Test
    public void removesOverlayDrawablesAndDetachesAnEmptyGroup() {
        FrameLayout frame = new FrameLayout(ctx);
        ColorDrawable d = new ColorDrawable();
        frame.getOverlay().add(d);
        // With (frame, 23) the drawable is removed from the frame's overlay, which clears its
        // callback.
        new TypedDelegate(frame, 23).removeDrawable(d);
        assertNull(d.getCallback());
        u4.OverlayViewGroup group = new u4.OverlayViewGroup(ctx);
        frame.addView(group);
        group.drawables.add(d);
        // With (22, group) the drawable leaves the group's list. The now-empty group is disposed
        // and detached from the frame.
        new TypedDelegate(22, group).removeDrawable(d);
        assertTrue(group.disposed);
        assertNull(group.getParent());
    }

    @Test
    public void swipeDismissMovesTheViewOffAndHidesIt() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // The one-argument constructor configures the behaviour: alpha fades between 0.1 and 0.6
        // of the swipe distance, and direction is 0.
        new TypedDelegate(behavior);
        assertArrayEquals(new float[]{0.1f, 0.6f, 0}, new float[]{behavior.alphaStartSwipeDistance, behavior.alphaEndSwipeDistance, behavior.swipeDirection}, 0f);
        behavior.swipeDirection = 1;
        View view = new View(ctx);
        view.layout(0, 0, 300, 10);
        // With direction set to 1, perform slides the 300 px wide view left by its full width to
        // -300 and fades it to alpha 0; a disabled view is refused with false.
        TypedDelegate t = new TypedDelegate(25, behavior);
        assertTrue(t.perform(view));
        assertEquals(-300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        view.setEnabled(false);
        assertFalse(t.perform(view));
    }

    /**
     * A FrameLayout that is also a dismiss listener, recording whether it was told.
     */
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
        // (g, 0) builds a Dialog over the group. Dismissing it reaches g.onDismiss once the main
        // looper has drained.
        Dialog dialog = (Dialog) new TypedDelegate(g, 0).target;
        dialog.show();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(g.dismissed);
        // A plain FrameLayout is not a dismiss listener, so construction fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new TypedDelegate(new FrameLayout(act), 0));
    }

    @Test
    public void itemEventStopsAtTheFirstListenerThatConsumesIt() {
        k7.ListEvent source = new k7.ListEvent();
        source.adapter = new g7.ListAdapter();
        // The listeners are one that declines, a null entry and one that consumes. notifyListeners
        // passes over the null and returns true at the consumer, and the item ends up deselected.
        // Once the consumer is removed, nothing consumes and the result is false.
        source.adapter.listeners.list.add((item, pos, payload, pressed, adapter) -> false);
        source.adapter.listeners.list.add(null);
        source.adapter.listeners.list.add((item, pos, payload, pressed, adapter) -> true);
        f7.SelectableItem item = new f7.SelectableItem();
        item.selected = true;
        TypedDelegate t = new TypedDelegate(0, source);
        assertTrue(t.notifyListeners(item, 0, true));
        assertFalse(item.selected);
        source.adapter.listeners.list.remove(2);
        assertFalse(t.notifyListeners(item, 0, true));
    }
}
