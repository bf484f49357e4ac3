// Stand-in for AndroidX LifecycleEventObserver.
package androidx.lifecycle;

public interface r_2 {
    void c(j_2 source, m_2 event);
}
