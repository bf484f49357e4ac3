// Stand-in for Media3 DefaultAnalyticsCollector: its release step marks it released and drops its listeners.
package androidx.media3.exoplayer.analytics;

import java.util.ArrayList;
import java.util.List;

public class DefaultAnalyticsCollector {
    public final List<Object> listeners = new ArrayList<>();
    public boolean released;

    public static void release(DefaultAnalyticsCollector collector) {
        collector.released = true;
        collector.listeners.clear();
    }
}
