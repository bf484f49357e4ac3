// Stand-in for AndroidX ActivityResultCallback.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
