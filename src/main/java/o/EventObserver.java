/*
 * Redeclares the four RxJava Observer callbacks, with items typed as Object.
 */
package o;

public interface EventObserver extends io.reactivex.Observer<Object> {
    void onSubscribe(io.reactivex.disposables.Disposable d);

    void onComplete();

    void onError(Throwable e);

    void onNext(Object o);
}
