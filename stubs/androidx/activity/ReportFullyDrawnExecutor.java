// Stand-in for AndroidX ComponentActivity's fully-drawn executor: the pending report runnable.
package androidx.activity;

public class ReportFullyDrawnExecutor {
    public Runnable currentRunnable;
}
