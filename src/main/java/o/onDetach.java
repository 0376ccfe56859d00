package o;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** A Reactive Streams subscriber, of the Flowable copies (o/AbstractFlowable). */
public interface onDetach<T> extends Subscriber<T> {

    /** The given subscriber as one of these. */
    static <T> onDetach<T> of(Subscriber<T> subscriber) {
        if (subscriber instanceof onDetach) {
            return (onDetach<T>) subscriber;
        }
        return new onDetach<T>() {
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
