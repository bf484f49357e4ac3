/*
 * Pairs an owner with a seek offset; it has no behavior.
 */
package widget;

public final class VideoSeekTask {
    public final Object owner;
    public final int offset;

    public VideoSeekTask(Object owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }
}
