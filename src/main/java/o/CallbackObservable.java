package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Wraps a completable source and runs side-effect callbacks at subscribe, error, completion,
 * termination, finally and dispose.
 */
public final class CallbackObservable extends BaseCompletable {
    final CompletableProducer source;
    final ValueConsumer<? super io.reactivex.disposables.Disposable> onSubscribe;
    final ValueConsumer<? super Throwable> onError;
    final ThrowingAction onComplete;
    final ThrowingAction onAfterTerminate;
    final ThrowingAction onFinally;
    final ThrowingAction onDispose;

    public CallbackObservable(CompletableProducer source, ValueConsumer<? super io.reactivex.disposables.Disposable> onSubscribe, ValueConsumer<? super Throwable> onError,
                       ThrowingAction onComplete, ThrowingAction onAfterTerminate, ThrowingAction onFinally, ThrowingAction onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(CompletableListener downstream) {
        source.subscribe(new CallbackObserver(downstream));
    }

    final class CallbackObserver implements CompletableListener, io.reactivex.disposables.Disposable {
        final CompletableListener downstream;
        io.reactivex.disposables.Disposable upstream;

        CallbackObserver(CompletableListener downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                // Fatal errors are rethrown before any cleanup.
                FatalErrors.throwIfFatal(ex);
                d.dispose();
                // Marking the upstream as disposed makes later terminal events from the source go
                // to the global hook instead of downstream.
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);
                return;
            }

            // validate rejects a second subscription, so upstream is only set once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (upstream == DisposableHelper.DISPOSED) {
                ErrorHooks.reportUndeliverable(t);
                return;
            }
            try {
                onError.accept(t);
                onAfterTerminate.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // A failing callback is combined with the original error so that neither is lost.
                t = new CompositeException(t, ex);
            }

            downstream.onError(t);

            // The finally callback runs only after downstream has been signalled.
            runFinally();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                onComplete.run();
                onAfterTerminate.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // If a completion callback throws, downstream gets that error instead, and the
                // finally callback does not run.
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // Downstream has already terminated, so a failure here can only go to the global
                // hook.
                ErrorHooks.reportUndeliverable(ex);
            }
        }

        @Override
        public void dispose() {
            try {
                onDispose.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.reportUndeliverable(ex);
            }
            // The upstream is disposed even when onDispose threw.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
