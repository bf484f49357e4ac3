/*
 * Plain state for a reader: a lock object, a running flag that starts true, an ArrayDeque queue
 * and the resource to close.
 */
package loader;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Collection;

public final class StreamReader {
    public final Object lock = new Object();
    public boolean running = true;
    public final Collection<Object> queue = new ArrayDeque<>();
    public Closeable closeable;

    public StreamReader(Closeable closeable) {
        this.closeable = closeable;
    }
}
