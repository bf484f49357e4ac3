// Stand-in for AndroidX ProcessLifecycleOwner: started/resumed counts and the process lifecycle registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
}
