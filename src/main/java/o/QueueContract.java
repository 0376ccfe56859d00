package o;

/**
 * The contracts of the concurrent queues; each is named only as a supertype (PaddedQueue).
 */
public interface QueueContract {
    interface ConcurrentQueue {
    }
}
