package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.cache.ArrayStore;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void streamEncoderWritesFileAndReturnsBufferEvenOnFailure() throws Exception {
        List<byte[]> back = new ArrayList<>();
        ArrayStore store = new ArrayStore() {
            public synchronized void h(Object array) { back.add((byte[]) array); }
        };
        File file = new File(ctx.getCacheDir(), "enc.bin");
        byte[] data = new byte[70000];
        data[69999] = 7;
        assertTrue(new TypedDelegate(10, store).f(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        InputStream broken = new InputStream() {
            public int read() throws IOException { throw new IOException("x"); }
        };
        assertFalse(new TypedDelegate(10, store).f(broken, file, null));
        assertEquals(65536, back.get(0).length);
        assertEquals(2, back.size());
    }

    @Test
    public void bitmapTranscoderWrapsAndDigestFactoryGivesSha256() {
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        TypedDelegate wrap = new TypedDelegate(ctx.getResources());
        assertSame(bitmap, ((BitmapDrawable) wrap.transcode(() -> bitmap, null).get()).getBitmap());
        assertNull(wrap.transcode(null, null));
        assertEquals("SHA-256", ((o2.k_2) new TypedDelegate(0, null).create()).a.getAlgorithm());
    }
}
