// Stand-in for AndroidX ProcessLifecycleOwner: started/resumed counts and the process lifecycle registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner i = new ProcessLifecycleOwner();
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);
}
