// Stand-in for an animation frame task: records when it last ran.
package timing;

import android.os.SystemClock;

public class TimingTask implements Runnable {
    public long lastRun;

    @Override
    public void run() {
        lastRun = SystemClock.uptimeMillis();
    }
}
