/*
 * Task 8 on a StreamReader sets running to false, empties its queue and closes its closeable. If
 * close fails, run() throws that same IOException instance.
 */
package androidx.activity;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.IOException;

import loader.StreamReader;

public class TaskRunnableStreamReaderTest {

    @Test
    public void stopClearsAndClosesAndRethrowsCloseFailure() {
        boolean[] closed = {false};
        StreamReader reader = new StreamReader(() -> closed[0] = true);
        reader.queue.add("x");
        new TaskRunnable(8, reader).run();
        assertFalse(reader.running);
        assertTrue(reader.queue.isEmpty() && closed[0]);
        IOException failure = new IOException("c");
        // The replacement closeable throws, and the assertion checks that the exception is passed
        // through unchanged.
        reader.closeable = () -> { throw failure; };
        assertSame(failure, assertThrows(IOException.class, () -> new TaskRunnable(8, reader).run()));
    }
}
