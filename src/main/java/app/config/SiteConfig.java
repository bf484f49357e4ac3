/*
 * Keeps the parsed site list, DoH names, default spider jar and home site, and builds a cached
 * Spider for each site. load fetches the config text and fills these fields; it appends to sites
 * and doh without clearing them, so a second load without init keeps the earlier entries.
 * getSpider reads and fills the spider cache held by the shared RoleHolder instance, and init
 * releases that instance's contents. The getters and list changes lock on this object, and the
 * getters return copies so callers can iterate while a load runs.
 */
package app.config;

import android.support.v4.media.session.RoleHolder;
import android.text.TextUtils;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.github.catvod.utils.Prefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.dispatch.MultiModeHolder;
import home.HomeTask;
import json.JsonUtil;
import network.HttpClient;

public class SiteConfig {
    private final List<Site> sites = new ArrayList<>();
    private final List<String> doh = new ArrayList<>();
    private String jar = "";
    private Site home;

    public Site getHome() {
        // With no home, getSite(null) gives a site whose key is null, or else an empty Site.
        return home != null ? home : getSite(null);
    }

    public synchronized List<Site> getSites() {
        return new ArrayList<>(sites);
    }

    public synchronized Site getSite(String key) {
        // This is a linear scan, and Objects.equals lets a null key match a site whose key is
        // null.
        for (Site site : sites) if (Objects.equals(site.getKey(), key)) return site;
        // When no site matches, the result is a fresh Site parsed from "{}", so callers never get
        // null.
        return App.instance.gson.fromJson("{}", Site.class);
    }

    public synchronized List<String> getDoh() {
        return new ArrayList<>(doh);
    }

    public synchronized void init() {
        sites.clear();
        doh.clear();
        jar = "";
        home = null;
        // The instance exists only after map() has run, so the release is skipped before the first
        // spider or jar request.
        if (RoleHolder.instance != null) RoleHolder.instance.releaseAll();
    }

    // Reads the config saved under "config_url" (an http(s) URL or a file path), keeps its sites and
    // home site, loads its spider jar, then reports to the task.
    public void load(HomeTask task) {
        try {
            String url = Prefs.getString("config_url", "");
            String text = url.isEmpty() ? "{}" : url.startsWith("http") ? HttpClient.fetch(url) : new String(Files.readAllBytes(new File(url.replace("file://", "")).toPath()), StandardCharsets.UTF_8);
            JsonObject config = JsonParser.parseString(text).getAsJsonObject();
            synchronized (this) {
                jar = config.has("spider") ? config.get("spider").getAsString() : "";
                // If an exception is thrown partway through, the entries already added stay in the
                // lists.
                if (config.has("sites")) for (JsonElement item : config.getAsJsonArray("sites")) sites.add(App.instance.gson.fromJson(item, Site.class));
                if (config.has("doh")) for (JsonElement item : config.getAsJsonArray("doh")) doh.add(JsonUtil.safeString(item.getAsJsonObject(), "name"));
                // By default the home is the first site; a site whose key equals the saved "home"
                // preference then replaces it, and the last such match wins.
                home = sites.isEmpty() ? null : sites.get(0);
                for (Site site : sites) if (Prefs.getString("home", "").equals(site.getKey())) home = site;
                if (!jar.isEmpty()) holder().loadJar(jar, jar);
            }
            task.success();
        } catch (Exception e) {
            e.printStackTrace();
            task.error(e.getMessage());
        }
    }

    // A site's spider comes from its own jar or the config's, through the kind-16 spider map; its
    // key is kept as the map's extra for proxy calls that name no site.
    public synchronized Spider getSpider(Site site) {
        try {
            // The extra is set before the cache lookup, so even a cached spider updates which site
            // it names.
            map().extra = site.getKey();
            ConcurrentHashMap<String, Spider> cache = (ConcurrentHashMap<String, Spider>) map().primary;
            Spider spider = cache.get(site.getKey());
            // A cached spider is returned as is, without calling init again.
            if (spider != null) return spider;
            String source = TextUtils.isEmpty(site.getJar()) ? jar : site.getJar();
            MultiModeHolder holder = holder();
            if (!source.isEmpty()) holder.loadJar(source, source);
            // The holder's first map is keyed by jar source; with no jar, or no entry for it, the
            // app's own class loader is used.
            ClassLoader loader = (ClassLoader) ((Map) holder.first).get(source);
            if (loader == null) loader = App.instance.getClassLoader();
            String api = site.getApi();
            // For example, api "csp_Demo" loads com.github.catvod.spider.Demo, and any other api
            // is used as a full class name.
            spider = (Spider) loader.loadClass(api.startsWith("csp_") ? "com.github.catvod.spider." + api.substring(4) : api).getDeclaredConstructor().newInstance();
            spider.init(App.instance, site.getExt());
            cache.put(site.getKey(), spider);
            return spider;
        } catch (Throwable e) {
            e.printStackTrace();
            // The SpiderNull is not cached, so the next call for this site tries to build the
            // spider again.
            return new SpiderNull();
        }
    }

    private static RoleHolder map() {
        // This lazy creation is reached from getSpider and from inside load's locked block.
        if (RoleHolder.instance == null) RoleHolder.instance = new RoleHolder(16);
        return RoleHolder.instance;
    }

    private static MultiModeHolder holder() {
        return (MultiModeHolder) map().secondary;
    }
}
