/*
 * Checks MultiModeHolder in several roles. Cancelling a fragment animation clears it and completes
 * the signal. Action-mode callbacks receive the same wrappers on repeated calls. Emoji metadata
 * codepoints become chars. record keeps its running fields. visit orders dependencies and rejects
 * cycles. flush with nothing pending returns normally.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.*;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.CancellationSignal;
import androidx.fragment.app.AnimationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import collection.IndexedMap;
import emojidata.MetadataTable;
import menu.CompatMenu;

@RunWith(RobolectricTestRunner.class)
public class MultiModeHolderRolesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void cancelClearsTheAnimationAndCompletesTheSignal() {
        FrameLayout container = new FrameLayout(ctx);
        View view = new View(ctx);
        container.addView(view);
        view.startAnimation(new AlphaAnimation(0, 1));
        CancellationSignal signal = new CancellationSignal();
        // Cancelling clears the view's animation and marks the signal completed.
        new MultiModeHolder(view, container, signal, new AnimationInfo()).onCancel();
        assertNull(view.getAnimation());
        assertTrue(signal.completed);
    }

    @Test
    public void actionModeCallbacksGetTheSameWrappersEachTime() {
        List<Object> seen = new ArrayList<>();
        MultiModeHolder m = new MultiModeHolder(ctx, new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { seen.add(mode); seen.add(menu); return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            public void onDestroyActionMode(ActionMode mode) { }
        });
        CompatActionMode mode = new CompatActionMode() { };
        CompatMenu menu = new CompatMenu() { };
        assertTrue(m.onCreateActionMode(mode, menu));
        // The second call must hand the callback the same wrapper objects as the first, and the
        // test compares them below.
        m.onCreateActionMode(mode, menu);
        assertSame(mode, ((ActionModeWrapper) seen.get(0)).actionMode);
        assertEquals(List.of(seen.get(0), seen.get(1)), List.of(seen.get(2), seen.get(3)));
    }

    @Test
    public void emojiMetadataHoldsEachCodepointsChars() {
        MetadataTable table = new MetadataTable(new int[]{0x1F600, 0x1F601}, new int[][]{{0x1F600}, {0x1F601}});
        char[] chars = (char[]) new MultiModeHolder(null, table).second;
        // Each codepoint above 0xFFFF becomes a surrogate pair, so two emoji give four chars.
        assertEquals("\uD83D\uDE00\uD83D\uDE01", new String(chars));
        MetadataTable empty = new MetadataTable(new int[]{0x1F600}, new int[][]{{}});
        // A metadata entry with an empty codepoint array is rejected with this message.
        assertEquals("invalid metadata codepoint length", assertThrows(IllegalArgumentException.class, () -> new MultiModeHolder(null, empty)).getMessage());
    }

    @Test
    public void recordKeepsMaxTotalCountAndSquaredDeviations() {
        MultiModeHolder m = new MultiModeHolder(24);
        m.record(5);
        m.record(9);
        // After recording 5 and 9, the fields are max 9, total 14, count 2, and 400 in the fourth
        // field.
        assertEquals("[9, 14, 2, 400]", List.of(m.first, m.second, m.third, m.fourth).toString());
    }

    @Test
    public void visitSortsDependenciesFirstAndRejectsCycles() {
        MultiModeHolder m = new MultiModeHolder(2);
        ((IndexedMap) m.fourth).put("a", new ArrayList<>(List.of("b")));
        ArrayList out = new ArrayList();
        m.visit("a", out, new HashSet());
        // "a" depends on "b", so visit adds "b" before "a".
        assertEquals(List.of("b", "a"), out);
        ((IndexedMap) m.fourth).put("a", new ArrayList<>(List.of("a")));
        // A node that depends on itself makes visit throw.
        assertThrows(RuntimeException.class, () -> m.visit("a", new ArrayList(), new HashSet()));
    }

    @Test
    public void flushReturnsWithNothingPending() {
        // Passes if flush returns without throwing when nothing is pending.
        new MultiModeHolder(19).flush();
    }
}
