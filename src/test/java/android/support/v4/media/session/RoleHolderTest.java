/*
 * Writes a two-site config to a temporary JSON file and checks three things: proxy calls reach the
 * spider of the requested site, the jar of site t is recorded, and init destroys the cached
 * spiders. setUp runs before every test. It stores the file path under config_url and then calls
 * init and load, so each test starts with fresh spiders.
 */
package android.support.v4.media.session;

import static org.junit.Assert.*;

import com.fongmi.android.tv.bean.Site;
import com.github.catvod.crawler.SpiderNull;
import com.github.catvod.spider.Echo;
import com.github.catvod.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import app.config.ConfigHolder;
import app.config.SiteConfig;
import app.dispatch.MultiModeHolder;
import home.HomeTask;

@RunWith(RobolectricTestRunner.class)
public class RoleHolderTest {
    /**
     * The shared current config; setUp and every test act on this same instance.
     */
    private final SiteConfig config = ConfigHolder.current;

    @Before
    public void setUp() throws Exception {
        File file = File.createTempFile("config", ".json");
        // Both sites use the Echo api but have different ext values, "a" and "b", so the echoed
        // body shows which site answered. Only site t declares a jar.
        Files.write(file.toPath(), "{\"sites\":[{\"key\":\"s\",\"api\":\"csp_Echo\",\"ext\":\"a\"},{\"key\":\"t\",\"api\":\"csp_Echo\",\"ext\":\"b\",\"jar\":\"file:///t.jar\"}]}".getBytes());
        Prefs.put(file.getAbsolutePath(), "config_url");
        config.init();
        config.load(new HomeTask(null, 2));
    }

    @Test
    public void proxyCallReachesTheSitesSpider() throws Exception {
        // The answer is an array of status, MIME type and body stream, and the body carries the
        // site's ext.
        Object[] answer = new RoleHolder(16).proxyCall(Map.of("siteKey", "t", "url", "/x"));
        assertEquals(200, answer[0]);
        assertEquals("text/plain", answer[1]);
        assertEquals("b", new String(((InputStream) answer[2]).readAllBytes()));
        // After the call, the jar URL of site t appears as a key in the map held by
        // RoleHolder.instance.
        assertTrue(((Map) ((MultiModeHolder) RoleHolder.instance.secondary).first).containsKey("file:///t.jar"));
        // An unknown key, "u", gives a SpiderNull, and a proxy call to it returns null.
        assertTrue(new RoleHolder(16).findSpider(Map.of("siteKey", "u")) instanceof SpiderNull);
        assertNull(new RoleHolder(16).proxyCall(Map.of("siteKey", "u")));
    }

    @Test
    public void proxyCallWithoutSiteKeyReachesTheLastSitesSpider() throws Exception {
        // Fetching t and then s makes s the most recently used spider, so a call with no siteKey
        // answers with s's ext, "a".
        config.getSpider(config.getSite("t"));
        config.getSpider(config.getSite("s"));
        assertEquals("a", new String(((InputStream) RoleHolder.instance.proxyCall(Map.of("url", "/x"))[2]).readAllBytes()));
    }

    @Test
    public void initReleasesEverySpider() {
        Site site = config.getSite("s");
        Echo s = (Echo) config.getSpider(site), t = (Echo) config.getSpider(config.getSite("t"));
        assertSame(s, config.getSpider(site));
        // init destroys both cached spiders; getSpider afterwards builds a new instance.
        config.init();
        assertTrue(s.destroyed && t.destroyed);
        assertNotSame(s, config.getSpider(site));
    }
}
