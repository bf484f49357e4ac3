// Stand-in for Media3 Consumer.
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
