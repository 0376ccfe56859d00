/*
 * Declares four callbacks; onSubscribe receives an RxJava 3 Disposable for the subscription.
 */
package o;

public interface Observer<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable);
}
