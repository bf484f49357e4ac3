// Stand-in for kotlinx.coroutines' ThreadContext fold operations over thread-bound context elements.
package app.util;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class CoroutineKeys {
    public static final Function2<Object, CoroutineContext.Element, Object> findOne = (acc, e) -> acc == null && bound(e) ? e : acc;

    public static final Function2<Object, CoroutineContext.Element, Object> countAll = (acc, e) -> bound(e) ? (Integer) acc + 1 : acc;

    public static final Function2<ContextFrame, CoroutineContext.Element, ContextFrame> updateState = (f, e) -> {
        if (!bound(e)) return f;
        try {
            f.values[f.i] = e.getClass().getMethod("updateThreadContext", CoroutineContext.class).invoke(e, f.context);
        } catch (ReflectiveOperationException x) {
            throw new IllegalStateException(x);
        }
        f.elements[f.i++] = e;
        return f;
    };

    public static void restore(Object element, CoroutineContext context, Object value) {
        try {
            element.getClass().getMethod("restoreThreadContext", CoroutineContext.class, Object.class).invoke(element, context, value);
        } catch (ReflectiveOperationException x) {
            throw new IllegalStateException(x);
        }
    }

    /**
     * Checks only each class's direct interfaces, so an element that reaches ThreadContextElement
     * through a subinterface counts as unbound, unlike kotlinx's type test.
     */
    private static boolean bound(Object e) {
        for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) if (i.getName().equals("kotlinx.coroutines.ThreadContextElement")) return true;
        }
        return false;
    }
}
