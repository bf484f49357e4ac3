/*
 * Checks that ParcelStream.writeKey tags the fields written after it in a Parcel. A reader seeking
 * key 2 from the start skips key 1's int, so the next read returns "x". Seeking a key never
 * written, 3, returns false. A copy of the stream has a two-space prefix.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {

    @Test
    public void seeksKeyedFieldsInOrder() {
        Parcel p = Parcel.obtain();
        ParcelStream out = new ParcelStream(p);
        out.writeKey(1);
        p.writeInt(7);
        out.writeKey(2);
        p.writeString("x");
        out.writeKey(9);
        p.setDataPosition(0);
        ParcelStream in = new ParcelStream(p);
        assertTrue(in.seek(2));
        assertEquals("x", p.readString());
        assertEquals("  ", in.copy().prefix);
        p.setDataPosition(0);
        assertFalse(new ParcelStream(p).seek(3));
    }
}
