/*
 * Checks CoreUtils helpers for byte comparison, slicing and hashing, coroutine thread-context
 * capture and restore, and reflection, logging and naming.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    @Test
    public void byteHelpers() {
        byte[] a = {1, 2, 3};
        assertTrue(CoreUtils.cryptoEquals(a, a.clone()));
        assertFalse(CoreUtils.cryptoEquals(new byte[]{1, 2}, a));
        // Indices 2 up to 6 are copied; the two past the end of the 4-byte source stay zero, so
        // the result is 4 bytes long.
        assertArrayEquals(new byte[]{3, 4, 0, 0}, CoreUtils.sliceBuffer(new byte[]{1, 2, 3, 4}, 2, 6));
        assertEquals(512, CoreUtils.mixHash(new byte[]{2}));
    }

    @Test
    public void threadContextWithoutElements() {
        assertEquals(0, CoreUtils.captureContext(EmptyCoroutineContext.INSTANCE));
        // With no context elements, updateContext gives the rejectedValue marker, and useSlot
        // given that marker returns without restoring anything.
        assertSame(CoreUtils.rejectedValue, CoreUtils.updateContext(EmptyCoroutineContext.INSTANCE, null));
        CoreUtils.useSlot(EmptyCoroutineContext.INSTANCE, CoreUtils.rejectedValue);
    }

    /**
     * Element with the restoreThreadContext method useSlot calls; it records each value it is
     * given, in order.
     */
    public static class Element {
        public final StringBuilder restored = new StringBuilder();

        public void restoreThreadContext(kotlin.coroutines.CoroutineContext context, Object value) {
            restored.append(value);
        }
    }

    @Test
    public void useSlotRestoresEachElementInReverse() {
        Element e = new Element();
        ContextFrame frame = new ContextFrame(EmptyCoroutineContext.INSTANCE, 2);
        frame.elements[0] = frame.elements[1] = e;
        frame.values[0] = "a";
        frame.values[1] = "b";
        // Both slots hold the same element, so "ba" shows slot 1 was restored before slot 0.
        CoreUtils.useSlot(EmptyCoroutineContext.INSTANCE, frame);
        assertEquals("ba", e.restored.toString());
    }

    @Test
    public void reflectionLoggingAndStrings() throws Exception {
        assertEquals("URL", CoreUtils.decapitalize("URL"));
        assertEquals("name", CoreUtils.decapitalize("Name"));
        assertEquals("isFile", CoreUtils.findBeanGetter(java.io.File.class, "file").getName());
        Exception ex = new Exception();
        CoreUtils.reportError("cr.x", "a %d", 1, ex);
        // The dot in the tag becomes an underscore in the logged tag, and the format arguments are
        // applied to the message.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("cr_x").get(0);
        assertEquals("a 1", item.msg);
        assertSame(ex, item.throwable);
        try {
            CoreUtils.invokeReflective(Math.class.getMethod("abs", int.class), null, "x");
            fail();
        } catch (IllegalArgumentException e) {
            // The failure message lists the argument types and the receiver, which is null for
            // this static call.
            assertTrue(e.getMessage().endsWith("(java.lang.String) on: null"));
        }
    }
}
