package support;

/** A link of a queue. */
public class QueueNode {
    public QueueNode next;
}
