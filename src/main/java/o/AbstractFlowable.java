package o;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

/** RxJava's Flowable: values is what a subscription runs (Flowable's subscribeActual). */
public abstract class AbstractFlowable<T> extends Flowable<T> {
    protected abstract void values(FlowableSubscriber<? super T> subscriber);

    @Override
    protected final void subscribeActual(Subscriber<? super T> subscriber) {
        values(FlowableSubscriber.of(subscriber));
    }
}
