/*
 * Adapts any Reactive Streams subscriber to this interface: one that already is of this type is
 * returned as it is, and any other is wrapped in an anonymous subscriber that forwards each of the
 * four signals unchanged.
 */
package o;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** A Reactive Streams subscriber, of the Flowable copies (o/AbstractFlowable). */
public interface FlowableSubscriber<T> extends Subscriber<T> {

    /** The given subscriber as one of these. */
    static <T> FlowableSubscriber<T> of(Subscriber<T> subscriber) {
        if (subscriber instanceof FlowableSubscriber) {
            return (FlowableSubscriber<T>) subscriber;
        }
        // The wrapper adds no checks and no state, so signal order and thread are entirely the
        // caller's.
        return new FlowableSubscriber<T>() {
            @Override
            public void onSubscribe(Subscription subscription) {
                subscriber.onSubscribe(subscription);
            }

            @Override
            public void onNext(T item) {
                subscriber.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                subscriber.onError(error);
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }
        };
    }
}
