// Stand-in for an animation frame-timing controller: the frame intervals in ms.
package timing;

public class TimingController {
    public long interval;
    public long extendedInterval;
    public long minInterval;
}
