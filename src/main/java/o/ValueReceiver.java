package o;

/**
 * Receives the value of a deferred task.
 */
public interface ValueReceiver<T> {
}
