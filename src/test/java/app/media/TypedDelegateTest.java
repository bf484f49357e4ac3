/*
 * Covers further TypedDelegate roles. Selector 10 copies an input stream to a file through a
 * buffer borrowed from an ArrayStore. A Resources-backed delegate wraps bitmaps in BitmapDrawable,
 * and selector 0 creates a SHA-256 digest holder. The static helpers tested resolve file paths
 * from file and content uris, decode base64 data URLs and return the application context.
 */
package app.media;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.cache.ArrayStore;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void streamEncoderWritesFileAndReturnsBufferEvenOnFailure() throws Exception {
        // This store override records every buffer given back, so the test can count returns.
        List<byte[]> back = new ArrayList<>();
        ArrayStore store = new ArrayStore() {
            public synchronized void put(Object array) { back.add((byte[]) array); }
        };
        File file = new File(ctx.getCacheDir(), "enc.bin");
        // 70000 bytes exceed one 65536-byte buffer, and the non-zero last byte makes a truncated
        // copy fail the comparison.
        byte[] data = new byte[70000];
        data[69999] = 7;
        assertTrue(new TypedDelegate(10, store).encode(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // Writing to a directory fails and returns false, but the buffer is still returned: two
        // puts in total, each of 65536 bytes.
        assertFalse(new TypedDelegate(10, store).encode(new ByteArrayInputStream(data), ctx.getCacheDir(), null));
        assertEquals(65536, back.get(0).length);
        assertEquals(2, back.size());
    }

    @Test
    public void bitmapTranscoderWrapsAndDigestFactoryGivesSha256() {
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        TypedDelegate wrap = new TypedDelegate(ctx.getResources());
        assertSame(bitmap, ((BitmapDrawable) wrap.transcode(() -> bitmap, null).get()).getBitmap());
        // A null resource transcodes to null instead of a wrapped drawable.
        assertNull(wrap.transcode(null, null));
        assertEquals("SHA-256", ((o2.PoolableDigest) new TypedDelegate(0, null).create()).messageDigest.getAlgorithm());
    }

    /**
     * This provider answers any query with one row holding a fixed path in the requested column,
     * so a content uri resolves through the cursor.
     */
    public static class Provider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{"/data/a.mp4"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pathsFromUrisDataUrlsAndAppContext() throws Exception {
        // The file uri's %20 is decoded, so the path contains a real space.
        assertEquals("/sdcard/a b.mp4", TypedDelegate.getPathFromUri(ctx, Uri.parse("file:///sdcard/a%20b.mp4")));
        Robolectric.setupContentProvider(Provider.class, "media.test");
        assertEquals("/data/a.mp4", TypedDelegate.getPathFromUri(ctx, Uri.parse("content://media.test/1")));
        // Only the payload after the base64 marker is decoded, giving the asserted two bytes.
        assertArrayEquals(new byte[]{1, 2}, TypedDelegate.decodeBase64Stream("data:image/png;base64,AQI=").readAllBytes());
        // Input without the data: prefix, or without the ;base64 marker, is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TypedDelegate.decodeBase64Stream("x"));
        assertThrows(IllegalArgumentException.class, () -> TypedDelegate.decodeBase64Stream("data:image/png,AQI="));
        assertSame(ctx, TypedDelegate.getAppContext());
    }
}
