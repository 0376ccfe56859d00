/*
 * Callbacks through which inner queued observers report subscription, items and errors to their
 * owner, each call naming the sender; completion takes no observer.
 */
package o;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerObserverCallbacks {
    void onComplete();

    void onError(InnerQueuedObserver observer, Throwable error);

    void onNext(InnerQueuedObserver observer, Object value);

    void onSubscribe(InnerQueuedObserver observer);
}
