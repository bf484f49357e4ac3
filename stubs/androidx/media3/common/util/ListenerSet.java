// Stand-in for Media3 ListenerSet: its event callback types.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
