package common;

/**
 * A result that arrives later, such as the answer of a screen opened for a result.
 */
public abstract class ResultObservable<T> {
    public abstract void subscribe(ResultObserver<? super T> observer);
}
