/*
 * Declares callbacks for receiving a Disposable, completing normally and failing with a Throwable.
 */
package o;

public interface SubscriptionListener {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(io.reactivex.disposables.Disposable disposable);
}
