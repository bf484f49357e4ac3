// Stand-in for AndroidX CancellationSignal of a fragment special effect: records completion.
package androidx.fragment.app;

public class CancellationSignal {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
