/*
 * Delays each signal from an upstream source by a fixed time on a scheduler worker before passing
 * it downstream. subscribeDownstream makes a new worker for each subscriber and wraps that
 * subscriber in DelayObserver. DelayObserver schedules onNext, onComplete and onError as separate
 * runnables on that worker. Errors are scheduled with zero delay unless delayError is set. The
 * terminal runnables dispose the worker after delivering their signal, which ends that
 * subscription's scheduling.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;

import java.util.concurrent.TimeUnit;
import io.reactivex.ObservableSource;

public final class ObservableDelay extends UpstreamObservable
{
    final long delay;
    final boolean delayError;
    final TimeUnit unit;
    /**
     * The scheduler is only used to create workers. Each subscription gets its own worker, so
     * subscriptions never share delivery order.
     */
    final Scheduler scheduler;
    
    public ObservableDelay(final ObservableSource source, final long delay, final TimeUnit unit, final Scheduler scheduler, final boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }
    
    @Override
    public void subscribeDownstream(final io.reactivex.Observer observer) {
        // without delayed errors the observer is serialized
        final io.reactivex.Observer observer2 = this.delayError ? observer : new SerializedObserver(observer);
        // Because one worker serves each subscription, its tasks run one at a time, and onNext
        // items keep their relative order.
        final Scheduler.Worker subscribe = this.scheduler.createWorker();
        (this.source).subscribe(new DelayObserver(observer2, this.delay, this.unit, subscribe, this.delayError));
    }
    
    static final class DelayObserver implements io.reactivex.Observer, io.reactivex.disposables.Disposable
    {
        final io.reactivex.Observer downstream;
        final long delay;
        final boolean delayError;
        final Scheduler.Worker worker;
        final TimeUnit unit;
        /**
         * Stays null until onSubscribe accepts the first upstream. dispose assumes it has already
         * been set.
         */
        io.reactivex.disposables.Disposable upstream;
        
        DelayObserver(final io.reactivex.Observer downstream, final long delay, final TimeUnit unit, final Scheduler.Worker worker, final boolean delayError) {
            this.downstream = downstream;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }
        
        @Override
        public void dispose() {
            // Disposing the worker also cancels every scheduled signal that has not run yet, so
            // pending items are dropped.
            this.upstream.dispose();
            this.worker.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            // Only the worker's state is checked. After a terminal runnable disposes the worker,
            // this returns true even though upstream was never disposed.
            return this.worker.isDisposed();
        }
        
        @Override
        public void onComplete() {
            // Completion waits the full delay, so it arrives after items that were scheduled
            // earlier with the same delay.
            this.worker.schedule(new OnCompleteRunnable(), this.delay, this.unit);
        }
        
        @Override
        public void onError(final Throwable throwable) {
            // errors are delivered without delay unless delayError is set
            this.worker.schedule(new OnErrorRunnable(throwable), this.delayError ? this.delay : 0L, this.unit);
        }
        
        @Override
        public void onNext(final Object o) {
            // For example, with a 100 ms delay, an item received at t=0 and another at t=30 reach
            // downstream at about t=100 and t=130.
            this.worker.schedule(new OnNextRunnable(o), this.delay, this.unit);
        }
        
        @Override
        public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
            // validate rejects a second upstream while one is already set, so downstream's
            // onSubscribe runs at most once here.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe((io.reactivex.disposables.Disposable)this);
            }
        }
        
        final class OnCompleteRunnable implements Runnable
        {
            final DelayObserver parent = DelayObserver.this;
            
            @Override
            public void run() {
                try {
                    this.parent.downstream.onComplete();
                }
                finally {
                    // The worker is disposed even if downstream's onComplete throws, which stops
                    // any tasks still queued.
                    this.parent.worker.dispose();
                }
            }
        }
        
        final class OnErrorRunnable implements Runnable
        {
            private final Throwable throwable;
            
            OnErrorRunnable(final Throwable throwable) {
                this.throwable = throwable;
            }
            
            @Override
            public void run() {
                try {
                    DelayObserver.this.downstream.onError(this.throwable);
                }
                finally {
                    // With zero delay, this can run before onNext runnables still waiting out
                    // their delay. Those items are then cancelled when the worker is disposed.
                    DelayObserver.this.worker.dispose();
                }
            }
        }
        
        final class OnNextRunnable implements Runnable
        {
            private final Object item;
            
            OnNextRunnable(final Object o) {
                this.item = o;
            }
            
            @Override
            public void run() {
                DelayObserver.this.downstream.onNext(this.item);
            }
        }
    }
}
