package app.ui.widget;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.l0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import insets.WindowInsetsWrapper;
import markup.OutputSettings;
import nodes.HtmlCData;
import nodes.HtmlDataNode;
import nodes.HtmlNode;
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
    public void serialisesEachNodeAndWrapsIoFailures() {
        StringBuilder sb = new StringBuilder();
        UiHelper uh = new UiHelper(sb, new OutputSettings());
        HtmlNode cdata = new HtmlCData("c");
        uh.head(new HtmlDataNode("x"), 0);
        uh.head(cdata, 0);
        uh.tail(cdata, 0);
        assertEquals("x<![CDATA[c]]>", sb.toString());
        UiHelper failing = new UiHelper(new Appendable() {
            public Appendable append(CharSequence s) throws IOException { throw new IOException("disk"); }
            public Appendable append(CharSequence s, int a, int b) throws IOException { throw new IOException("disk"); }
            public Appendable append(char c) throws IOException { throw new IOException("disk"); }
        }, new OutputSettings(), 13);
        assertTrue(assertThrows(r_2.class, () -> failing.head(cdata, 0)).getCause() instanceof IOException);
    }

    @Test
    public void queueIsFifoAndTakeGivesUpAfterASecond() throws Exception {
        UiHelper q = new UiHelper(0);
        QueueItem a = new QueueItem(), b = new QueueItem();
        q.enqueue(a);
        q.enqueue(b);
        assertSame(a, q.poll());
        assertSame(b, q.take());
        long t = System.nanoTime();
        assertNull(q.take());
        assertTrue(System.nanoTime() - t >= 900_000_000L);
        q.head = a;
        assertEquals("Head present, but no tail", assertThrows(IllegalStateException.class, () -> q.enqueue(b)).getMessage());
    }

    @Test
    public void chainLinksTasksInOrder() {
        UiHelper chain = new UiHelper(0);
        ChainTask t1 = new ChainTask(), t2 = new ChainTask();
        chain.append(t1);
        chain.append(t2);
        assertSame(t1, chain.head);
        assertSame(t2, t1.next);
        assertSame(t2, chain.tail);
    }

    // GF(2^128) in GCM bit order: bit 0 of the field is the top bit of x[0].
    private static long[] mul(long[] x, long[] h) {
        long zh = 0, zl = 0, vh = h[0], vl = h[1];
        for (int i = 0; i < 128; i++) {
            if (((i < 64 ? x[0] << i : x[1] << (i - 64)) & Long.MIN_VALUE) != 0) { zh ^= vh; zl ^= vl; }
            boolean lsb = (vl & 1) != 0;
            vl = (vl >>> 1) | (vh << 63);
            vh = (vh >>> 1) ^ (lsb ? 0xE100000000000000L : 0);
        }
        return new long[]{zh, zl};
    }

    private static long[] longs(byte[] b) {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b);
        return new long[]{buf.getLong(), buf.getLong()};
    }

    @Test
    public void ghashMultiplyMatchesTheBitwiseProduct() {
        long[] h = {0x66e94bd4ef8a2c3bL, 0x884cfa59ca342b2eL};
        long[][] table = new long[256][];
        for (int b = 0; b < 256; b++) table[b] = mul(new long[]{(long) b << 56, 0}, h);
        byte[] block = new byte[16];
        for (int i = 0; i < 16; i++) block[i] = (byte) (i * 37 + 5);
        long[] expected = mul(longs(block), h);
        new UiHelper(null, table, 0).ghashMultiply(block);
        assertArrayEquals(expected, longs(block));
    }

    @Test
    public void permissionRequestSplitsNormalAndSpecial() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).get();
        PermissionRequest r = new UiHelper(act).requestPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION");
        assertEquals(Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.POST_NOTIFICATIONS"), List.copyOf(r.normalPermissions));
        assertEquals(Collections.singleton("android.permission.ACCESS_BACKGROUND_LOCATION"), r.specialPermissions);
        assertSame(act, r.activity);
        assertThrows(NullPointerException.class, () -> new UiHelper(0).requestPermissions("a"));
    }

    @Test
    public void sheetPaddingComesFromTheCapturedPaddingEachTime() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        view.setPadding(16, 0, 0, 0);
        SheetInsetsHandler handler = new SheetInsetsHandler();
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.p = true;
        handler.behavior = behavior;
        l0_2 captured = new l0_2();
        captured.a = 16;
        UiHelper uh = new UiHelper(handler, captured, 0);
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(24, 0, 0, 0)).build());
        uh.applyWindowInsets(view, insets);
        assertSame(insets, uh.applyWindowInsets(view, insets));
        assertEquals(40, view.getPaddingLeft());
    }

    @Test
    public void timingSetsIntervalsThenRunsTheTaskOnce() {
        TimingController c = new TimingController();
        int[] runs = {0};
        new UiHelper(c, new TimingTask() {
            @Override
            public void run() {
                runs[0]++;
            }
        }).applyTimingAndRun();
        assertArrayEquals(new long[]{40, 100, 16, 1}, new long[]{c.interval, c.extendedInterval, c.minInterval, runs[0]});
    }

    @Test
    public void servletConfigReadsTheHolder() {
        ServletHolder holder = new ServletHolder();
        holder.name = "s";
        UiHelper config = new UiHelper(holder);
        assertFalse(config.getInitParameterNames().hasMoreElements());
        assertNull(config.getInitParameter("a"));
        holder.initParameters = new HashMap<>(Collections.singletonMap("a", "1"));
        assertEquals("s", config.getServletName());
        assertEquals("1", config.getInitParameter("a"));
        assertEquals(Collections.singletonList("a"), Collections.list(config.getInitParameterNames()));
    }
}
