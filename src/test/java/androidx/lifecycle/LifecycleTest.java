package androidx.lifecycle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void localSchemesBecomeLocalServerUrls() {
        // The port is set before any call and cleared at the end, so other tests do not see it.
        System.setProperty("server.port", "9990");
        String base = "http://127.0.0.1:9990/";
        assertEquals(base + "a.jar", Lifecycle.normalizeScheme("assets://a.jar"));
        assertEquals(base + "b.jar", Lifecycle.normalizeScheme("local://b.jar"));
        assertEquals(base + "file/x/clan.jar", Lifecycle.normalizeScheme("clan://localhost/x/clan.jar"));
        assertEquals(base + "proxy?do=js", Lifecycle.normalizeScheme("proxy://do=js"));
        assertEquals("http://h/a", Lifecycle.normalizeScheme("http://h/a"));
        System.clearProperty("server.port");
    }
}
