package common;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * A result that arrives later, such as the answer of a screen opened for a result. It is an Rx
 * Observable: a subscriber gets the result, then the end.
 */
public abstract class ResultObservable<T> extends Observable<T> {
    /** Protected, so that a Kotlin lambda given to subscribe is the Rx Consumer and not this observer. */
    protected abstract void subscribe(ResultObserver<? super T> observer);

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observer.onSubscribe(Disposables.empty());
        subscribe((ResultObserver<T>) result -> {
            observer.onNext(result);
            observer.onComplete();
        });
    }
}
