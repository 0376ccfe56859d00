package o;

/**
 * Source that delivers T values to an observer; observers of any supertype of T are accepted.
 */
public interface Subscribable<T> {
    void subscribe(ValueObserver<? super T> observer);
}
