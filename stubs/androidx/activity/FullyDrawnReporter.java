// Stand-in for AndroidX FullyDrawnReporter: runs the report function once.
package androidx.activity;

public class FullyDrawnReporter {
    private final Runnable report;
    private boolean reported;

    public FullyDrawnReporter(Runnable report) {
        this.report = report;
    }

    public static void reportOnce(FullyDrawnReporter reporter) {
        synchronized (reporter) {
            if (reporter.reported) return;
            reporter.reported = true;
        }
        reporter.report.run();
    }
}
