/*
 * Exercises UiHelper in each role its constructors select: node serialiser, FIFO queue with
 * blocking take, linked chain, table-driven GHASH multiplier, permission request builder, sheet
 * insets handler, timing applier and servlet config view. Each test builds its own instance, so no
 * state is shared, and the bitwise mul below is the reference the table-driven multiply is checked
 * against.
 */
package app.ui.widget;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.*;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.UncheckedIOFailure;
import androidx.recyclerview.widget.RelativePadding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.PipedWriter;
import java.nio.ByteBuffer;
import java.util.*;

import insets.WindowInsetsWrapper;
import markup.OutputSettings;
import nodes.HtmlCData;
import nodes.HtmlDataNode;
import permission.ChainTask;
import permission.PermissionRequest;
import queue.QueueItem;
import server.ServletHolder;
import sheet.SheetInsetsHandler;
import timing.TimingController;
import timing.TimingTask;

@RunWith(RobolectricTestRunner.class)
public class UiHelperRolesTest {

    @Test
    public void serialisesHeadsAndTailsAndWrapsIoFailures() {
        StringBuilder sb = new StringBuilder();
        UiHelper uh = new UiHelper(sb, new OutputSettings());
        HtmlCData cdata = new HtmlCData("c");
        uh.head(new HtmlDataNode("x"), 0);
        uh.head(cdata, 0);
        uh.tail(cdata, 0);
        assertEquals("x<![CDATA[c]]>", sb.toString());
        // An unconnected PipedWriter throws IOException on write, and head must rethrow it as the
        // unchecked failure.
        assertThrows(UncheckedIOFailure.class, () -> new UiHelper(new PipedWriter(), new OutputSettings(), 13).head(cdata, 0));
    }

    @Test
    public void queueIsFifoAndChainLinksInOrder() throws Exception {
        UiHelper q = new UiHelper(0);
        QueueItem a = new QueueItem(), b = new QueueItem();
        q.enqueue(a);
        q.enqueue(b);
        assertSame(a, q.poll());
        assertSame(b, q.take());
        long t = System.nanoTime();
        // With the queue empty, take waits and then gives null; the elapsed-time check pins that
        // wait at 0.9 s or more.
        assertNull(q.take());
        assertTrue(System.nanoTime() - t >= 900_000_000L);
        q.head = a;
        assertThrows(IllegalStateException.class, () -> q.enqueue(b));
        UiHelper chain = new UiHelper(0);
        ChainTask t1 = new ChainTask(), t2 = new ChainTask();
        chain.append(t1);
        chain.append(t2);
        assertArrayEquals(new Object[]{t1, t2, t2}, new Object[]{chain.head, t1.next, chain.tail});
    }

    // GF(2^128) in GCM bit order
    private static long[] mul(long[] x, long[] h) {
        long zh = 0, zl = 0, vh = h[0], vl = h[1];
        for (int i = 0; i < 128; i++) {
            // Bits of x are read from the most significant end, so bit 0 is the top bit of x[0];
            // for x = {0x80L << 56, 0} only i = 0 is set and the result is H itself.
            if (((i < 64 ? x[0] << i : x[1] << (i - 64)) & Long.MIN_VALUE) != 0) { zh ^= vh; zl ^= vl; }
            // Shifting v right by one multiplies it by x in this bit order; when the bit shifted
            // out is 1, the reduction constant is folded into the top byte.
            long r = (vl & 1) != 0 ? 0xE100000000000000L : 0;
            vl = (vl >>> 1) | (vh << 63);
            vh = (vh >>> 1) ^ r;
        }
        return new long[]{zh, zl};
    }

    @Test
    public void ghashMultiplyMatchesTheBitwiseProduct() {
        long[] h = {0x66e94bd4ef8a2c3bL, 0x884cfa59ca342b2eL};
        long[][] table = new long[256][];
        // Entry b is H times a block whose first byte is b and the rest zero, so table[0] is zero
        // and table[0x80] equals H.
        for (int b = 0; b < 256; b++) table[b] = mul(new long[]{(long) b << 56, 0}, h);
        ByteBuffer block = ByteBuffer.allocate(16).putLong(0x0123456789abcdefL).putLong(0xfedcba9876543210L);
        long[] expected = mul(new long[]{block.getLong(0), block.getLong(8)}, h);
        // ghashMultiply overwrites the 16-byte array in place with its product by H, which is why
        // the same buffer is read again for the comparison.
        new UiHelper(null, table, 0).ghashMultiply(block.array());
        assertArrayEquals(expected, new long[]{block.getLong(0), block.getLong(8)});
    }

    @Test
    public void permissionRequestSplitsNormalAndSpecial() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).get();
        String p = "android.permission.", fine = p + "ACCESS_FINE_LOCATION", back = p + "ACCESS_BACKGROUND_LOCATION", post = p + "POST_NOTIFICATIONS";
        PermissionRequest r = new UiHelper(act).requestPermissions(fine, back, post, fine);
        // Duplicates are dropped and first-seen order is kept, so fine appears once, ahead of
        // post, while background location goes to the special set.
        assertEquals(List.of(fine, post), new ArrayList<>(r.normalPermissions));
        assertEquals(Set.of(back), r.specialPermissions);
        assertSame(act, r.activity);
        assertThrows(NullPointerException.class, () -> new UiHelper(0).requestPermissions(fine));
    }

    @Test
    public void sheetPaddingComesFromTheCapturedPaddingEachTime() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        SheetInsetsHandler handler = new SheetInsetsHandler();
        handler.behavior = new BottomSheetBehavior();
        ((BottomSheetBehavior) handler.behavior).paddingLeftSystemWindowInsets = true;
        RelativePadding captured = new RelativePadding();
        captured.start = 16;
        UiHelper uh = new UiHelper(handler, captured, 0);
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(24, 0, 0, 0)).build());
        uh.applyWindowInsets(view, insets);
        assertSame(insets, uh.applyWindowInsets(view, insets));
        // The captured start of 16 plus the 24 left system-bar inset gives 40; adding the inset
        // again on the second call would have given 64.
        assertEquals(40, view.getPaddingLeft());
    }

    @Test
    public void timingSetsIntervalsThenRunsTheTask() {
        TimingController c = new TimingController();
        TimingTask task = new TimingTask();
        new UiHelper(c, task).applyTimingAndRun();
        assertArrayEquals(new long[]{40, 100, 16}, new long[]{c.interval, c.extendedInterval, c.minInterval});
        assertTrue(task.lastRun > 0);
    }

    @Test
    public void servletConfigReadsTheHolder() {
        ServletHolder holder = new ServletHolder();
        holder.name = "s";
        UiHelper config = new UiHelper(holder);
        assertNull(config.getInitParameter("a"));
        // The map is assigned after the config is built, so the reads below show the config
        // consults the holder on each call.
        holder.initParameters = new HashMap<>(Map.of("a", "1"));
        assertEquals("s", config.getServletName());
        assertEquals("1", config.getInitParameter("a"));
        assertEquals(List.of("a"), Collections.list(config.getInitParameterNames()));
    }
}
