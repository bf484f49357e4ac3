/*
 * Gathers static helpers for byte arrays, reflection lookups, log messages and coroutine
 * thread-context bookkeeping, plus two abstract members that subclasses implement. The reflection
 * helpers climb the superclass chain and stop before Object. Both log helpers share formatMessage,
 * extractThrowable and logTag. updateContext and useSlot work as a pair: the value updateContext
 * returns is the value useSlot later takes as previous, to put the saved element state back.
 */
package app.util

import android.util.Log
import kotlin.jvm.internal.Intrinsics as ReleaseChecks
import kotlin.coroutines.CoroutineContext as ContextAccessor
import coroutine.ThrowHelper
import text.StringHelper
import java.lang.reflect.AccessibleObject
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Locale

abstract class CoreUtils {

    companion object {
        @JvmField
        val parkedValue: ThreadMarker = ThreadMarker("UNDEFINED", 0)

        /**
         * Marker that updateContext returns when the context holds no thread-bound elements;
         * useSlot sees it and restores nothing.
         */
        @JvmField
        val rejectedValue: ThreadMarker = ThreadMarker("NO_THREAD_ELEMENTS", 0)

        /** Swaps the bits selected by [mask] with the bits [shift] places above them. */
        @JvmStatic
        fun readUnalignedLong(shift: Int, value: Long, mask: Long): Long {
            // Example with shift 1, value 2 and mask 1: value ushr 1 is 1, xor 2 gives 3, and mask
            // leaves t = 1; then 1 xor 2 xor 2 gives 1, so bits 0 and 1 have traded places.
            val t = mask and ((value ushr shift) xor value)
            return t xor (t shl shift) xor value
        }

        @JvmStatic
        fun cloneNullable(source: ByteArray?): ByteArray? = source?.clone()

        /** Compares without stopping at the first difference, so the time taken does not depend on it. */
        @JvmStatic
        fun cryptoEquals(lhs: ByteArray?, rhs: ByteArray): Boolean {
            if (lhs == null) return false
            if (lhs === rhs) return true
            // A length mismatch alone makes diff non-zero, so the byte loops only decide the
            // result when the sizes are equal.
            var diff = lhs.size xor rhs.size
            val n = minOf(lhs.size, rhs.size)
            for (i in 0 until n) {
                diff = diff or (lhs[i].toInt() xor rhs[i].toInt())
            }
            // Any extra bytes of rhs are still read, so the loop count follows rhs.size; each step
            // ORs in a non-zero value.
            for (i in n until rhs.size) {
                diff = diff or (rhs[i].toInt().inv() xor rhs[i].toInt())
            }
            return diff == 0
        }

        @JvmStatic
        fun sliceBuffer(buf: ByteArray, from: Int, until: Int): ByteArray {
            val count = until - from
            require(count >= 0) { "$from > $until" }
            val out = ByteArray(count)
            // When until runs past the end of buf, only the bytes that exist are copied and the
            // rest of out stays zero.
            System.arraycopy(buf, from, out, 0, minOf(buf.size - from, count))
            return out
        }

        @JvmStatic
        fun decapitalize(ident: String?): String? {
            if (ident == null || ident.isEmpty()) return ident
            // A second capital letter leaves the name as it is, so "URL" stays "URL" while "Name"
            // becomes "name".
            if (ident.length > 1 && ident[1].isUpperCase()) return ident
            val cs = ident.toCharArray()
            cs[0] = cs[0].lowercaseChar()
            return String(cs)
        }

        @JvmStatic
        fun reportError(component: String, format: String, vararg args: Any?) {
            // A trailing Throwable is also passed to String.format; it is then logged separately
            // as the exception.
            val msg = formatMessage(format, *args)
            val maybeThrowable = extractThrowable(args)
            val tag = logTag(component)
            if (maybeThrowable != null) {
                Log.e(tag, msg, maybeThrowable)
            } else {
                Log.e(tag, msg)
            }
        }

        @JvmStatic
        fun formatMessage(format: String, vararg args: Any?): String =
            if (args.isEmpty()) format else String.format(Locale.US, format, *args)

        @JvmStatic
        fun resolveJvmClass(type: Type): Class<*>? = when (type) {
            is Class<*> -> type
            is ParameterizedType -> resolveJvmClass(type.rawType)
            is GenericArrayType -> {
                val component = resolveJvmClass(type.genericComponentType)
                // A zero-length array of the resolved component gives its array class, so
                // List<String>[] resolves to the class of List[]; type variables and wildcards
                // fall through to null.
                component?.let { java.lang.reflect.Array.newInstance(it, 0).javaClass }
            }
            else -> null
        }

        @JvmStatic
        fun findBeanGetter(cls: Class<*>?, property: String): Method? {
            var cursor: Class<*>? = cls
            while (cursor != null && cursor != Any::class.java) {
                for (m in cursor.declaredMethods) {
                    val n = m.name
                    // Only methods with no parameters count, and the first match in
                    // declaredMethods order wins, with subclass methods checked before superclass
                    // ones.
                    if (m.parameterTypes.isNotEmpty()) continue
                    val hit = when {
                        n.startsWith("get") -> decapitalize(n.substring(3)) == property
                        n.startsWith("is") -> decapitalize(n.substring(2)) == property
                        else -> false
                    }
                    if (hit) return m
                }
                cursor = cursor.superclass
            }
            return null
        }

        @JvmStatic
        fun requireZeroArgMethod(cls: Class<*>, methodName: String): Method {
            var cursor: Class<*>? = cls
            while (cursor != null && cursor != Any::class.java) {
                try {
                    // getDeclaredMethod also finds non-public methods, but only ones declared on
                    // the current class, so the loop climbs one superclass after each miss.
                    return cursor.getDeclaredMethod(methodName)
                } catch (_: NoSuchMethodException) {
                    // climb
                    cursor = cursor.superclass
                }
            }
            // The message names the class the search started from, not the last superclass tried.
            throw IllegalArgumentException("No such method: ${cls.name}.$methodName")
        }

        @JvmStatic
        fun classBaseName(name: String): String? = when {
            // Unlike findBeanGetter, "set" prefixes are also stripped, and any other name gives
            // null.
            name.startsWith("get") -> decapitalize(name.substring(3))
            name.startsWith("is") -> decapitalize(name.substring(2))
            name.startsWith("set") -> decapitalize(name.substring(3))
            else -> null
        }

        @JvmStatic
        fun collectAnnotated(cls: Class<*>?, note: Class<out Annotation>): ArrayList<AccessibleObject> {
            val out = ArrayList<AccessibleObject>()
            var cursor: Class<*>? = cls
            while (cursor != null && cursor != Any::class.java) {
                for (m in cursor.declaredMethods) {
                    // Only methods are collected, with subclass ones ahead of superclass ones.
                    if (m.isAnnotationPresent(note)) out.add(m)
                }
                cursor = cursor.superclass
            }
            return out
        }

        /** Returns the last argument when it is a [Throwable], for logging alongside the message. */
        @JvmStatic
        fun extractThrowable(args: Array<out Any?>): Throwable? {
            if (args.isEmpty()) return null
            val last = args[args.size - 1]
            if (last !is Throwable) return null
            return last
        }

        @JvmStatic
        fun mixHash(bytes: ByteArray?): Int {
            if (bytes == null) return 0
            var k = bytes.size
            // Seeding with size + 1 gives an empty array 1 and null 0; for [1] the loop gives 2 *
            // 257 xor 1 = 515, reading bytes from last to first.
            var acc = k + 1
            while (--k >= 0) {
                acc = acc * 257 xor bytes[k].toInt()
            }
            return acc
        }

        @JvmStatic
        @Throws(Exception::class)
        fun invokeReflective(method: Method, target: Any?, vararg args: Any?): Any? {
            try {
                return method.invoke(target, *args)
            } catch (ex: IllegalArgumentException) {
                // An argument mismatch is rethrown with the method name, the argument class names
                // and the target class, e.g. "Could not invoke method by reflection: Foo.bar with
                // parameters: (java.lang.String, null) on: Baz".
                var msg = "Could not invoke method by reflection: " + methodReprName(method)
                if (args.isNotEmpty()) {
                    val builder = StringHelper.builderOf(msg, " with parameters: (")
                    val names =
                        if (args.isEmpty()) ""
                        else buildString {
                            for (a in args) {
                                append(", ")
                                append(if (a == null) "null" else a.javaClass.name)
                            }
                        }.substring(2)
                    msg = builder.append(names).append(')').toString()
                }
                val full = StringHelper.builderOf(msg, " on: ").append(target?.javaClass?.name).toString()
                throw IllegalArgumentException(full, ex)
            } catch (ex: InvocationTargetException) {
                val inner = ex.cause
                // The method's own exception is rethrown unwrapped; a thrown Error stays wrapped
                // in the InvocationTargetException.
                if (inner is Exception) throw inner
                throw ex
            }
        }

        @JvmStatic
        fun checkIfMainThreadSafe(): Boolean {
            try {
                // Reflection keeps this working where android.os.Looper is absent; any lookup or
                // call failure gives false.
                val looperClass = Class.forName("android.os.Looper")
                val getMain = looperClass.getDeclaredMethod("getMainLooper")
                return getMain.invoke(null) != null
            } catch (_: ClassNotFoundException) {
            } catch (_: NoSuchMethodException) {
            } catch (_: IllegalAccessException) {
            } catch (_: InvocationTargetException) {
            }
            return false
        }

        @JvmStatic
        fun toLowerRoot(value: String?): String =
            value?.lowercase(Locale.ENGLISH) ?: ""

        @JvmStatic
        fun sanitizeKey(s: String?): String = toLowerRoot(s).trim()

        @JvmStatic
        fun logTag(canonified: String): String {
            // "cr_foo" is kept, "cr.foo" becomes "cr_foo" and "foo" becomes "cr_foo".
            if (canonified.startsWith("cr_")) return canonified
            val vStart = when {
                canonified.startsWith("cr.") -> 3
                else -> 0
            }
            return "cr_" + canonified.substring(vStart, canonified.length)
        }

        @JvmStatic
        fun useSlot(ctx: ContextAccessor, previous: Any?) {
            // updateContext returns rejectedValue when it saved nothing, so there is nothing to
            // put back.
            if (previous === rejectedValue) return
            if (previous is ContextFrame) {
                val elements = previous.elements
                var last = elements.size - 1
                // Restored in reverse order of updateContext.
                while (last >= 0) {
                    val element = elements[last]
                    ReleaseChecks.checkNotNull(element)
                    val value = previous.values[last]
                    CoroutineKeys.restore(element, ctx, value)
                    last--
                }
                return
            }
            // When previous is a single saved value, the one thread-bound element found in ctx
            // receives it; with no such element the call ends in the exception below.
            val found = ctx.fold(null, CoroutineKeys.findOne)
            if (found != null) {
                CoroutineKeys.restore(found, ctx, previous)
                return
            }
            throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        }

        /** Counts the context's thread-bound elements. */
        @JvmStatic
        fun captureContext(ctx: ContextAccessor): Any? {
            val count = ctx.fold(0, CoroutineKeys.countAll)
            ReleaseChecks.checkNotNull(count)
            return count
        }

        @JvmStatic
        fun methodReprName(m: Member): String {
            val canon = m.declaringClass.name
            // Keeps the text after the last dot, so "a.b.Outer$Inner" with method run gives
            // "Outer$Inner.run".
            return canon.substring(canon.lastIndexOf('.') + 1, canon.length) + "." + m.name
        }

        @JvmStatic
        fun updateContext(ctx: ContextAccessor, previous: Any?): Any? {
            var state = previous
            // A caller may pass a count it already has; otherwise the elements are counted here.
            if (state == null) {
                state = captureContext(ctx)
            }
            val result: Any?
            if (state === Integer.valueOf(0)) {
                result = rejectedValue
            } else {
                if (state !is Int) {
                    // Any state that is neither null nor an Int is reported through ThrowHelper
                    // and then ends in a NullPointerException.
                    ThrowHelper.unexpected(state)
                    throw NullPointerException()
                }
                // Each thread-bound element is updated in fold order and its old value recorded in
                // the frame that useSlot later walks in reverse.
                result = ctx.fold(ContextFrame(ctx, state), CoroutineKeys.updateState)
            }
            return result
        }

        @JvmStatic
        fun reportWarn(format: String, vararg args: Any?) {
            val msg = formatMessage(format, *args)
            val maybeThrowable = extractThrowable(args)
            // The warning tag is fixed and comes out as "cr_net_auth".
            val tag = logTag("net_auth")
            if (maybeThrowable != null) {
                Log.w(tag, msg, maybeThrowable)
            } else {
                Log.w(tag, msg)
            }
        }
    }

    abstract fun isReady(): Boolean

    abstract fun release()
}
