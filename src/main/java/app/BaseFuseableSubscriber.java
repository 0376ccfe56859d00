/*
 * Sits between an upstream publisher and a downstream subscriber. Requests and cancellation go up
 * to the upstream, and terminal signals go down to the downstream, which sees this object as a
 * fusable queue subscription. onSubscribe must run first: it stores the upstream and, when the
 * upstream itself offers queue fusion, keeps it as the queue that isEmpty and clear delegate to.
 * The done flag is shared by onError, onComplete and fail so that only the first terminal signal
 * reaches downstream.
 */
package app;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import o.FatalErrors;

public abstract class BaseFuseableSubscriber<T, R> implements io.reactivex.FlowableSubscriber<T>, io.reactivex.internal.fuseable.QueueSubscription<R> {
    protected final io.reactivex.FlowableSubscriber<? super R> downstream;
    protected boolean done;
    protected int fusionMode;
    protected io.reactivex.internal.fuseable.QueueSubscription<T> queue;
    protected org.reactivestreams.Subscription upstream;

    public BaseFuseableSubscriber(io.reactivex.FlowableSubscriber<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(org.reactivestreams.Subscription s) {
        // validate rejects a second subscription, so upstream is set at most once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof io.reactivex.internal.fuseable.QueueSubscription) {
                this.queue = (io.reactivex.internal.fuseable.QueueSubscription<T>) s;
            }
            // A subclass can override beforeDownstream to return false and keep the downstream
            // from receiving onSubscribe.
            if (beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error arriving after termination goes to the global RxJava error handler instead of
        // downstream.
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    protected final void fail(Throwable t) {
        FatalErrors.throwIfFatal(t);
        // Cancelling before onError stops the upstream from emitting further items after the
        // failure.
        this.upstream.cancel();
        onError(t);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    protected final int requestUpstreamFusion(int mode) {
        io.reactivex.internal.fuseable.QueueSubscription<T> queue = this.queue;
        if (queue != null) {
            // A requested mode with bit 4 set is never forwarded, and 0 is returned, meaning no
            // fusion.
            if ((mode & 4) == 0) {
                int fused = queue.requestFusion(mode);
                // fusionMode keeps its previous value when the upstream declines fusion.
                if (fused != 0) {
                    this.fusionMode = fused;
                }
                return fused;
            }
        }
        return 0;
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public boolean isEmpty() {
        // queue is null unless upstream was a io.reactivex.internal.fuseable.QueueSubscription.
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    protected boolean beforeDownstream() {
        return true;
    }
}
