/*
 * Wraps a CompletableSource so that user callbacks run around its lifecycle: subscription, error,
 * completion, termination, disposal and a final step. subscribeActual subscribes one new
 * CallbackObserver per downstream. That observer sits between the source and the downstream, runs
 * the callbacks before forwarding each signal, and hands itself downstream as the Disposable, so
 * disposing from downstream also runs onDispose. Callback failures become errors sent downstream
 * or are reported as undeliverable.
 */
package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class CallbackObservable extends io.reactivex.Completable {
    final io.reactivex.CompletableSource source;
    final io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribe;
    final io.reactivex.functions.Consumer<? super Throwable> onError;
    final io.reactivex.functions.Action onComplete;
    final io.reactivex.functions.Action onAfterTerminate;
    final io.reactivex.functions.Action onFinally;
    final io.reactivex.functions.Action onDispose;

    public CallbackObservable(io.reactivex.CompletableSource source, io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribe, io.reactivex.functions.Consumer<? super Throwable> onError,
                       io.reactivex.functions.Action onComplete, io.reactivex.functions.Action onAfterTerminate, io.reactivex.functions.Action onFinally, io.reactivex.functions.Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver downstream) {
        source.subscribe(new CallbackObserver(downstream));
    }

    final class CallbackObserver implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {
        final io.reactivex.CompletableObserver downstream;
        io.reactivex.disposables.Disposable upstream;

        CallbackObserver(io.reactivex.CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // If the subscribe callback throws, the upstream is disposed and EmptyDisposable.error
            // gives the downstream an empty Disposable followed by the error, so the downstream
            // still sees onSubscribe before onError.
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                d.dispose();
                // Only this path sets DISPOSED, and onError and onComplete check for it, so later
                // signals from the source are not forwarded after this failure.
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);
                return;
            }

            // validate accepts d only while no upstream has been set, so a repeated onSubscribe is
            // rejected and this observer is not passed downstream a second time.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // The downstream already got an error from the failed subscribe callback, so this one
            // goes to the undeliverable-error hook.
            if (upstream == DisposableHelper.DISPOSED) {
                ErrorHooks.reportUndeliverable(t);
                return;
            }
            // onAfterTerminate runs only if the error callback succeeded; a throw from either is
            // combined with the original error in a CompositeException, so the downstream sees
            // both.
            try {
                onError.accept(t);
                onAfterTerminate.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                t = new CompositeException(t, ex);
            }

            downstream.onError(t);

            runFinally();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // If either callback throws, the downstream receives that exception in place of
            // completion.
            try {
                onComplete.run();
                onAfterTerminate.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        /**
         * The final callback runs after the downstream has been signalled, so its failures have
         * nowhere to go but the undeliverable-error hook.
         */
        void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.reportUndeliverable(ex);
            }
        }

        @Override
        public void dispose() {
            // onDispose runs before the upstream is disposed, and a failure in it is reported
            // without stopping the upstream disposal.
            try {
                onDispose.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.reportUndeliverable(ex);
            }
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
