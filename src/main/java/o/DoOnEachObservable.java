package o;

import io.reactivexport.internal.disposables.d;

public final class DoOnEachObservable extends ContentLoadingProgressBar$$ExternalSyntheticLambda1
{
    final RxAction onAfterTerminateAction;
    final RxAction onCompleteAction;
    final RxConsumer onErrorConsumer;
    final RxConsumer onNextConsumer;
    
    public DoOnEachObservable(final RxObservableSource source, final RxConsumer onNextConsumer, final RxConsumer onErrorConsumer, final RxAction onCompleteAction, final RxAction onAfterTerminateAction) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }
    
    @Override
    public void valueOf(final RxObserver observer) {
        this.InstrumentAction.subscribe(new OnEachObserver(observer, this.onNextConsumer, this.onErrorConsumer, this.onCompleteAction, this.onAfterTerminateAction));
    }
    
    static final class OnEachObserver implements RxObserver, RxDisposable
    {
        final RxConsumer onError;
        final RxConsumer onNext;
        final RxObserver downstream;
        boolean done;
        RxDisposable upstream;
        
        OnEachObserver(final RxObserver downstream, final RxConsumer onNext, final RxConsumer onError, final RxAction onComplete, final RxAction onAfterTerminate) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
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
            this.done = true;
            this.downstream.onComplete();
        }
        
        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxPlugins.reportError(t);
                return;
            }
            this.done = true;
            try {
                this.onError.accept(t);
            }
            catch (Throwable t2) {
                RxExceptions.rethrowIfFatal(t2);
                t = new io.reactivexport.exceptions.a(new Throwable[] { t, t2 });
            }
            this.downstream.onError(t);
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
                RxExceptions.rethrowIfFatal(t);
                this.upstream.dispose();
                this.onError(t);
                return;
            }
            this.downstream.onNext(o);
        }
        
        @Override
        public void onSubscribe(final RxDisposable disposable) {
            if (d.a(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
