// Stand-in for Glide's LazyHeaders: an immutable copy of the headers.
package q2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LazyHeaders {
    public final Map<String, String> headers;

    public LazyHeaders(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }
}
