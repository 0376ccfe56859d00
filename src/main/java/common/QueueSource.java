package common;

/**
 * A queue that hands out its next element, or null when it is empty.
 */
public interface QueueSource<T> {
    T poll();
}
