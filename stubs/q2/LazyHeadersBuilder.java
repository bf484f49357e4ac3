// Stand-in for Glide's LazyHeaders.Builder: collects headers, copying the map once it has been handed out.
package q2;

import java.util.LinkedHashMap;
import java.util.Map;

public class LazyHeadersBuilder {
    public boolean a;
    public Map<String, String> b = new LinkedHashMap<>();

    public void a(String key, String value) {
        if (a) {
            b = new LinkedHashMap<>(b);
            a = false;
        }
        if (key != null && value != null) b.put(key, value);
    }
}
