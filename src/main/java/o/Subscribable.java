/*
 * A source that registers ValueObserver instances able to take values of type T.
 */
package o;

public interface Subscribable<T> {
    void subscribe(ValueObserver<? super T> subscriber);
}
