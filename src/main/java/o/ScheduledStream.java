/*
 * Base for a stream that delivers items of type F plus a single value of type S. Its public
 * methods null-check their arguments and then either build wrapper streams or hand off to
 * subclasses.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduledStream<F, S> extends ReactiveSource<F> implements DualValueSource<F, S> {

    public final ScheduledStream<F, S> observeOn(TaskScheduler scheduler, boolean z) {
        // Uses defaultBufferSize() as the buffer capacity when none is given.
        return observeOn(scheduler, z, defaultBufferSize());
    }

    public final ScheduledStream<F, S> observeOn(TaskScheduler scheduler, boolean z, int i) {
        Intrinsics.checkNotNull(scheduler, "Scheduler");
        return new ObserveOnScheduledStream<>(this, scheduler, z, i);
    }

    /**
     * The consumer receives only the single S value through mapSingle; F items are not passed to
     * it.
     */
    public final ScheduledStream<F, S> doOnNext(ValueConsumer<? super S> consumer) {
        Intrinsics.checkNotNull(consumer, "Single consumer");
        // Passes the single value to the consumer and forwards it unchanged
        return ScheduledStreamMapping.mapSingle(this, value -> {
            consumer.accept(value);
            return value;
        });
    }

    public final void subscribe(FlowObserver<? super F, ? super S> flowObserver) {
        Intrinsics.checkNotNull(flowObserver, "Subscriber");
        // Subclasses do the actual wiring in subscribeActual, which runs only after the null check
        // above passes.
        subscribeActual(flowObserver);
    }

    protected abstract void subscribeActual(ScheduledStreamObserver<? super F, ? super S> scheduledStreamObserver);
}
