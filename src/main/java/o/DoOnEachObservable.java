/*
 * An Observable operator that runs side-effect callbacks for each signal of a source before
 * forwarding that signal. subscribeDownstream wraps the downstream observer in an OnEachObserver
 * and subscribes the wrapper to the source. The wrapper's done flag lets only one terminal signal
 * reach downstream, and the after-terminate action runs after it. A failure in a callback becomes
 * an error signal, and errors that can no longer be delivered go to RxJavaPlugins.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnEachObservable extends UpstreamObservable
{
    final Action onAfterTerminateAction;
    final Action onCompleteAction;
    final Consumer onErrorConsumer;
    final Consumer onNextConsumer;
    
    public DoOnEachObservable(final ObservableSource source, final Consumer onNextConsumer, final Consumer onErrorConsumer, final Action onCompleteAction, final Action onAfterTerminateAction) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }
    
    @Override
    public void subscribeDownstream(final Observer observer) {
        this.source.subscribe(new OnEachObserver(observer, this.onNextConsumer, this.onErrorConsumer, this.onCompleteAction, this.onAfterTerminateAction));
    }
    
    static final class OnEachObserver implements Observer, Disposable
    {
        final Action onAfterTerminate;
        final Action onComplete;
        final Consumer onError;
        final Consumer onNext;
        final Observer downstream;
        /**
         * Set once a terminal signal is accepted. After that, onNext and onComplete are ignored
         * and any further error goes to RxJavaPlugins.
         */
        boolean done;
        Disposable upstream;
        
        OnEachObserver(final Observer downstream, final Consumer onNext, final Consumer onError, final Action onComplete, final Action onAfterTerminate) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }
        
        @Override
        public void dispose() {
            this.upstream.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
        
        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            // done is still false here, so a failing complete action is routed through onError and
            // downstream gets an error instead of completion.
            try {
                this.onComplete.run();
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                this.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onComplete();
            this.runAfterTerminate();
        }
        
        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // Marked done before the consumer runs, so an error that re-enters from inside the
            // consumer is treated as undeliverable.
            this.done = true;
            try {
                this.onError.accept(t);
            }
            catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                // Both errors reach downstream together: an IOException plus a failing consumer
                // become one CompositeException.
                t = new CompositeException(new Throwable[] { t, t2 });
            }
            this.downstream.onError(t);
            this.runAfterTerminate();
        }
        
        /**
         * Downstream has already terminated, so a failure here can only be reported to
         * RxJavaPlugins.
         */
        void runAfterTerminate() {
            try {
                this.onAfterTerminate.run();
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
        
        @Override
        public void onNext(final Object o) {
            if (this.done) {
                return;
            }
            try {
                this.onNext.accept(o);
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // The source is disposed before the error is signalled so that it stops emitting.
                // The item whose consumer failed is not forwarded.
                this.upstream.dispose();
                this.onError(t);
                return;
            }
            this.downstream.onNext(o);
        }
        
        @Override
        public void onSubscribe(final Disposable disposable) {
            // validate rejects a second subscription and keeps the first upstream. Downstream
            // receives this wrapper, so its dispose calls go through dispose() above.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
