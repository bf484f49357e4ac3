// Stand-in for Glide's LazyHeaders.Builder: collects headers, copying the map once it has been handed out.
package q2;

import java.util.LinkedHashMap;
import java.util.Map;

public class LazyHeadersBuilder {
    public boolean copyOnModify;
    public Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String key, String value) {
        if (copyOnModify) {
            headers = new LinkedHashMap<>(headers);
            copyOnModify = false;
        }
        if (key != null && value != null) headers.put(key, value);
    }
}
