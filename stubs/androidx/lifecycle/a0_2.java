// Stand-in for AndroidX Observer: receives each posted value.
package androidx.lifecycle;

public interface a0_2 {
    void g(Object value);
}
