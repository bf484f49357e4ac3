/*
 * Pairs an owner with a seek offset; it has no behavior.
 */
package widget;

public final class CastSeekTask {
    public final Object owner;
    public final int offset;

    public CastSeekTask(Object owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }
}
