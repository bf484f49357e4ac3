// Stand-in for kotlinx.coroutines' ThreadState: the thread-bound elements of a context and their previous values.
package app.util;

import kotlin.coroutines.CoroutineContext;

public class ContextFrame {
    public final Object[] elements, values;
    final CoroutineContext context;
    int i;

    public ContextFrame(CoroutineContext context, int n) {
        this.context = context;
        elements = new Object[n];
        values = new Object[n];
    }
}
