/*
 * Exercises three RoleHolder roles: sniffing and decoding a PNG from a buffer, a stream and a file
 * descriptor; transcoding drawables; and pooling recyclable lists. Each test builds the holder
 * through a different constructor and checks results through public calls and shared test objects.
 */
package android.support.v4.media.session;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.bitmap.BitmapHolder;
import app.buffer.PassthroughStream;
import app.cache.ArrayStore;
import app.engine.TypedReset;
import app.load.LoadOptions;
import app.recycle.Recyclable;
import pools.ReleasePool;

@RunWith(RobolectricTestRunner.class)
public class RoleHolderPipelineTest {

    @Test
    public void pngIsSniffedAndDecodedFromBufferStreamAndDescriptor() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 7×5 bitmap encoded as PNG in memory serves as the image for all three sources.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        List<Object> parsers = List.of(new t2.DefaultImageHeaderParser());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        Files.write(file.toPath(), png);
        // The buffer starts at position 3, not 0, so the buffer path is tested with a non-zero
        // starting position.
        ByteBuffer buffer = (ByteBuffer) ByteBuffer.wrap(png).position(3);
        // Each source must report PNG and decode to the original 7×5 size.
        for (RoleHolder source : new RoleHolder[]{new RoleHolder(null, buffer, parsers, 11),
                new RoleHolder(new ArrayStore(), new PassthroughStream(new ByteArrayInputStream(png)), parsers),
                new RoleHolder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), parsers, new ArrayStore())}) {
            assertEquals(ImageType.PNG, source.decodeImageType());
            Bitmap bitmap = source.decodeBitmap(new BitmapFactory.Options());
            // Joining width and height makes a single failure message show both sizes.
            assertEquals("7x5", bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }

    @Test
    public void drawableTranscoderRoutesBitmapDrawablesOnly() {
        List<Object> seen = new ArrayList<>();
        // The converter records each value it receives and returns it unchanged, so seen shows
        // what the transcoder passed on.
        RoleHolder transcoder = new RoleHolder(new app.cache.BitmapStore(), (app.core.TypeConverter) (r, o) -> { seen.add(r); return r; }, null, 14, 0);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        transcoder.transcode(() -> new BitmapDrawable(null, bitmap), new LoadOptions());
        // A BitmapDrawable's own bitmap must arrive wrapped in a BitmapHolder.
        assertSame(bitmap, ((BitmapHolder) seen.get(0)).get());
        // A ColorDrawable holds no bitmap and must give null.
        assertNull(transcoder.transcode(() -> new ColorDrawable(1), new LoadOptions()));
    }

    /**
     * A list that is also Recyclable; its Verifier's recycled flag shows whether the pool has
     * reset it.
     */
    static class Item extends ArrayList<Object> implements Recyclable {
        final Verifier verifier = new Verifier();

        public Verifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolCreatesWhenEmptyAndClearsReleasedLists() {
        ArrayDeque<Object> free = new ArrayDeque<>();
        // Backed by a deque: acquire returns null when empty, which makes the holder fall back to
        // the factory.
        ReleasePool pool = new ReleasePool() {
            public Object acquire() { return free.poll(); }
            public boolean release(Object o) { return free.offer(o); }
        };
        // Item::new supplies a new list whenever the pool is empty.
        RoleHolder k = new RoleHolder(pool, (app.recycle.ObjectFactory) Item::new, new TypedReset(), 0);
        Item item = (Item) k.acquire();
        item.add("x");
        assertTrue(k.release(item));
        // Release must clear the list and mark its verifier recycled.
        assertTrue(item.isEmpty() && item.verifier.recycled);
        // The next acquire must hand back the same released instance.
        assertSame(item, k.acquire());
        // Acquiring clears the recycled flag again.
        assertFalse(item.verifier.recycled);
    }
}
