package o;

/**
 * A source of one value or an error, as RxJava's SingleSource, over SingleResultObserver.
 */
public interface SingleSubscribable<T> {
    void subscribe(SingleResultObserver<? super T> observer);
}
