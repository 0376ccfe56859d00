package o;

/**
 * The contracts of the tree's concurrent queues; each is named only as a supertype (PaddedQueue).
 */
public interface QueueContract {
    interface ConcurrentQueue {
    }
}
