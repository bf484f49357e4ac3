// Stand-in for a pending-post queue entry: a node of a singly linked FIFO.
package queue;

public class QueueItem {
    public QueueItem next;
}
