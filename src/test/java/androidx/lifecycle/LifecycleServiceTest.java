/*
 * Checks service helpers in Lifecycle. The device id is generated once and stored in Prefs.
 * Placeholders in a URL are replaced and a login URL is saved. A .so file is downloaded once into
 * files/so, and a name that escapes that folder is refused. It also checks md5 and hex decoding.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import com.fongmi.android.tv.App;
import com.github.catvod.utils.Prefs;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LifecycleServiceTest {

    @Test
    public void deviceIdIsStableAndStored() {
        String id = Lifecycle.getDeviceUuid(App.instance);
        // The id is 64 lowercase hex characters, and a second call returns the same one.
        assertTrue(id.matches("[0-9a-f]{64}"));
        assertEquals(id, Lifecycle.getDeviceUuid(App.instance));
        assertEquals(id, Prefs.getString("dev_uuid", ""));
    }

    @Test
    public void placeholdersAndLoginUrls() {
        // The stored uuid "u" fills {uuid}, while {ecode} becomes empty.
        Prefs.put("u", "dev_uuid");
        assertEquals("a=u&s=35&c=", Lifecycle.replacePlaceholders("a={uuid}&s={sdk}&c={ecode}"));
        Lifecycle.saveLoginConfig(JsonParser.parseString("{login_url:'x'}").getAsJsonObject());
        assertEquals("x", Prefs.getString("login_url", ""));
    }

    @Test
    public void soIsFetchedOnceAndEscapeRefused() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one 400-byte response is queued, so any second fetch of the file would fail.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[400])));
        String path = Lifecycle.downloadSoFile(server.url("/libx.so").toString());
        assertEquals(new File(App.instance.getFilesDir(), "so/libx.so").getAbsolutePath(), path);
        assertEquals(400, new File(path).length());
        // The second call finds the file on disk and returns its path without a request.
        assertEquals(path, Lifecycle.downloadSoFile(server.url("/libx.so").toString()));
        // An encoded "../" in the name is refused with an empty string.
        assertEquals("", Lifecycle.downloadSoFile(server.url("/..%2Fevil.so").toString()));
        // Only the first download reached the server.
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void hashes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Lifecycle.md5("abc"));
        // "0a0b" decodes to the bytes 10 and 11.
        assertArrayEquals(new byte[]{10, 11}, Lifecycle.hexToBytes("0a0b"));
    }
}
