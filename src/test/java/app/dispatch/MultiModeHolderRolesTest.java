package app.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.f_2;
import androidx.fragment.app.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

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
        f_2 signal = new f_2();
        new MultiModeHolder(view, container, signal, new h_2()).onCancel();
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
            public void onDestroyActionMode(ActionMode mode) { seen.add(mode); }
        });
        CompatActionMode mode = new CompatActionMode() { };
        CompatMenu menu = new CompatMenu() { };
        assertTrue(m.onCreateActionMode(mode, menu));
        m.onCreateActionMode(mode, menu);
        m.onDestroyActionMode(mode);
        assertSame(mode, ((ActionModeWrapper) seen.get(0)).actionMode);
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        assertSame(seen.get(0), seen.get(4));
    }

    @Test
    public void emojiMetadataHoldsEachCodepointsChars() {
        MetadataTable table = new MetadataTable(new int[]{0x1F600, 0x1F601}, new int[][]{{0x1F600}, {0x1F601}});
        char[] chars = (char[]) new MultiModeHolder(null, table).second;
        assertEquals(new String(Character.toChars(0x1F600)) + new String(Character.toChars(0x1F601)), new String(chars));
        MetadataTable empty = new MetadataTable(new int[]{0x1F600}, new int[][]{{}});
        assertEquals("invalid metadata codepoint length", assertThrows(IllegalArgumentException.class, () -> new MultiModeHolder(null, empty)).getMessage());
    }

    @Test
    public void recordKeepsMaxTotalCountAndSquaredDeviations() {
        MultiModeHolder m = new MultiModeHolder(24);
        m.record(5);
        m.record(9);
        assertEquals("[9, 14, 2, 400]", List.of(m.first, m.second, m.third, m.fourth).toString());
        assertTrue(m.fourth instanceof AtomicLong);
    }

    @Test
    public void visitSortsDependenciesFirstAndRejectsCycles() {
        MultiModeHolder m = new MultiModeHolder(2);
        ((IndexedMap) m.fourth).put("a", new ArrayList<>(List.of("b")));
        ArrayList out = new ArrayList();
        m.visit("a", out, new HashSet());
        assertEquals(List.of("b", "a"), out);
        m.clear();
        assertEquals(0, ((IndexedMap) m.fourth).size);
        ((IndexedMap) m.fourth).put("a", new ArrayList<>(List.of("a")));
        assertThrows(RuntimeException.class, () -> m.visit("a", new ArrayList(), new HashSet()));
    }

    @Test
    public void flushReturnsWithNothingPending() {
        new MultiModeHolder(19).flush();
    }
}
