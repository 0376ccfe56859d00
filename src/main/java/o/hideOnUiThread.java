package o;

import io.reactivexport.internal.observers.n;

/**
 * Stream callbacks that receive the observer each event came from; completion carries none.
 */
public interface hideOnUiThread {
    void onComplete();

    void onError(n observer, Throwable error);

    void onNext(n observer, Object value);

    void onSubscribe(n observer);
}
