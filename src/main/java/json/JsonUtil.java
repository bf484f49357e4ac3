/*
 * Gson helpers that turn JSON text or trees into plain strings.
 */
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonUtil {
    public static Object parse(String json) {
        return JsonParser.parseString(json);
    }

    /**
     * Any tree that is not a JSON object gives an empty map; LinkedHashMap keeps the source key
     * order.
     */
    public static Object toMap(Object tree) {
        Map<String, String> map = new LinkedHashMap<>();
        if (tree instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) map.put(e.getKey(), text(e.getValue()));
        }
        return map;
    }

    public static String safeString(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        // A missing key and a JSON null both give "".
        return e == null || e.isJsonNull() ? "" : text(e);
    }

    private static String text(JsonElement e) {
        // Example: 5 gives "5", "a" gives a without quotes, and {"x":1} gives its JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
