/*
 * Checks how MultiModeHolder loads spider jars, both through a full home-screen launch and through
 * direct loadJar calls. setUp builds a one-entry jar in memory, writes a copy to a temp file,
 * starts a mock web server and publishes its port through a system property before the config is
 * initialised. The first test waits for the site map to fill, then checks a single download and a
 * single Init call. It then clears the holder and reloads the same md5-tagged spec without a new
 * request. The second test sends specs with different prefixes and counts requests and stored
 * entries.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.support.v4.media.session.RoleHolder;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;

import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.github.catvod.spider.Echo;
import com.github.catvod.spider.Init;
import com.github.catvod.utils.FileUtil;
import com.github.catvod.utils.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import app.config.ConfigHolder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class MultiModeHolderTest {
    /**
     * Each test gets a fresh server, because JUnit builds a new instance per test method; tearDown
     * shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private byte[] jar;
    private File file;

    @Before
    public void setUp() throws Exception {
        // The jar has one entry holding a single byte, so a downloaded copy can be compared byte
        // for byte with the served one.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (JarOutputStream stream = new JarOutputStream(out)) {
            stream.putNextEntry(new JarEntry("classes.dex"));
            stream.write(1);
        }
        jar = out.toByteArray();
        Files.write((file = File.createTempFile("spider", ".jar")).toPath(), jar);
        server.start();
        // Set before ConfigHolder.current.init() runs and cleared in tearDown, so the port does
        // not carry into later tests.
        System.setProperty("server.port", String.valueOf(server.getPort()));
        ConfigHolder.current.init();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.port");
        server.shutdown();
    }

    /**
     * A new response is built per call because the server uses up each enqueued response on one
     * request.
     */
    private MockResponse jar() {
        return new MockResponse().setBody(new Buffer().write(jar));
    }

    @Test
    public void homeFetchesTheConfigJarOnceAndReusesItWhileItsMd5Matches() throws Exception {
        // The spec has the form url;md5;hash, and the hash is taken from the same bytes the server
        // will send.
        String spec = server.url("/s.jar") + ";md5;" + Lifecycle.md5File(file);
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), ("{\"spider\":\"" + spec + "\",\"sites\":[{\"key\":\"s\",\"api\":\"csp_Echo\",\"ext\":\"x\",\"style\":{\"type\":\"rect\"}}]}").getBytes());
        Prefs.put(config.getAbsolutePath(), "config_url");
        // Only one response is queued, so a second download of the jar would be visible as a
        // second request.
        server.enqueue(jar());
        // Init.calls is a shared counter that grows across tests, so later checks compare against
        // this snapshot.
        int inits = Init.calls;
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Loading finishes off the test thread, so this polls every 20 ms for up to 10 s until
        // site "s" appears in the primary map.
        long deadline = System.currentTimeMillis() + 10000;
        while ((RoleHolder.instance == null || !((Map) RoleHolder.instance.primary).containsKey("s")) && System.currentTimeMillis() < deadline) Thread.sleep(20);
        Echo echo = (Echo) ((Map) RoleHolder.instance.primary).get("s");
        MultiModeHolder holder = (MultiModeHolder) RoleHolder.instance.secondary;
        assertEquals("x", echo.ext);
        assertEquals(inits + 1, Init.calls);
        // holder.second caches a reflective Method per spec; for this spec it is the one named
        // proxy.
        assertEquals("proxy", ((Method) ((Map) holder.second).get(spec)).getName());
        assertArrayEquals(jar, Files.readAllBytes(FileUtil.getJarFile(server.url("/s.jar").toString()).toPath()));
        holder.clear();
        assertTrue(((Map) holder.first).isEmpty() && ((Map) holder.second).isEmpty());
        // After clear, the cached file on disk still matches the md5, so this reload makes no
        // request (the count stays 1), yet Init runs again (inits + 2).
        holder.loadJar(spec, spec);
        assertEquals(1, server.getRequestCount());
        assertEquals(inits + 2, Init.calls);
    }

    @Test
    public void specsRouteByScheme() throws Exception {
        MultiModeHolder holder = new MultiModeHolder(6);
        String img = "img+" + server.url("/i.gif");
        // For an img+ spec the body is a text prefix followed by the jar in Base64. loadJar must
        // strip the prefix and decode the rest into the file keyed by the whole img spec.
        server.enqueue(new MockResponse().setBody("GIF89a**" + Base64.encodeToString(jar, Base64.NO_WRAP)));
        holder.loadJar("img", img);
        assertArrayEquals(jar, Files.readAllBytes(FileUtil.getJarFile(img).toPath()));
        server.enqueue(jar());
        holder.loadJar("assets", "assets://a.jar");
        holder.loadJar("file", "file://" + file.getAbsolutePath());
        // An unknown scheme neither fetches nor stores anything: requests stay at 2 and first
        // holds only img, assets and file.
        holder.loadJar("other", "x://y");
        assertEquals("/i.gif", server.takeRequest().getPath());
        assertEquals("/a.jar", server.takeRequest().getPath());
        assertEquals(2, server.getRequestCount());
        assertEquals(3, ((Map) holder.first).size());
        assertFalse(((Map) holder.first).containsKey("other"));
    }
}
