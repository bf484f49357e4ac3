/*
 * Singleton holding the live source names read from a config JSON, plus a separate group list
 * filled through addGroup. parse clears both lists, picks a URL, loads the text and collects
 * entries from "lives". current is set only when it is still unset.
 */
package live;

import com.fongmi.android.tv.bean.Config;
import com.github.catvod.utils.Prefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;
import network.HttpClient;

public final class LiveConfig {
    public static LiveConfig instance = new LiveConfig();
    public Object current;
    private final List<Object> lives = new ArrayList<>();
    private final List<Group> groups = new ArrayList<>();

    public List<Object> getLives() {
        return lives;
    }

    public Object getCurrent() {
        return current;
    }

    // Reads the "lives" of the live URL's config, or of the saved site config when no live URL is set.
    public void parse(Config config) {
        lives.clear();
        groups.clear();
        // An empty live URL falls back to the saved "config_url" preference.
        String url = config.getUrl().isEmpty() ? Prefs.getString("config_url", "") : config.getUrl();
        // With no URL both lists stay empty and current keeps its previous value.
        if (url.isEmpty()) return;
        try {
            String text = url.startsWith("http") ? HttpClient.fetch(url) : new String(Files.readAllBytes(new File(url.replace("file://", "")).toPath()), StandardCharsets.UTF_8);
            JsonElement items = JsonParser.parseString(text).getAsJsonObject().get("lives");
            if (items != null && items.isJsonArray()) {
                // Object entries add their "name" (or "" when it is missing); other entries add
                // their string form. Example: [{"name":"A"},"B"] gives A, B.
                for (JsonElement item : items.getAsJsonArray()) lives.add(item.isJsonObject() ? JsonUtil.safeString(item.getAsJsonObject(), "name") : item.getAsString());
            }
        } catch (Exception e) {
            // Any failure (network, parse, non-object root) is only printed; entries added before
            // it stay in the list.
            e.printStackTrace();
        }
        // Once set, current survives later parses. Example: current A, then a config listing only
        // C keeps A.
        if (current == null && !lives.isEmpty()) current = lives.get(0);
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void addGroup(Group group) {
        groups.add(group);
    }
}
