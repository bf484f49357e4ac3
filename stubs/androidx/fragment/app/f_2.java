// Stand-in for AndroidX CancellationSignal of a fragment special effect: records completion.
package androidx.fragment.app;

public class f_2 {
    public boolean completed;

    public void c() {
        completed = true;
    }
}
