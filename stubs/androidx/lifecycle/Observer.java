// Stand-in for AndroidX Observer: receives each posted value.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
