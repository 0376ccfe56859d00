/*
 * Maps the success value of a Maybe source through a function. subscribeActual wraps each
 * downstream observer in its own MappingObserver and subscribes that to the source, so each
 * subscription holds its own upstream handle. Error and completion signals pass through unchanged.
 */
package app;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.functions.Function;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

public final class MapOperator<T, R> extends UpstreamOperator<T, R> {
    Function<? super T, ? extends R> mapper;

    public MapOperator(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        this.source.subscribe(new MappingObserver<>(observer, this.mapper));
    }

    public static final class MappingObserver<T, R> implements MaybeObserver<T>, io.reactivex.disposables.Disposable {
        final MaybeObserver<? super R> downstream;
        final Function<? super T, ? extends R> mapper;
        io.reactivex.disposables.Disposable upstream;

        public MappingObserver(MaybeObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override // app.DisposeHandle
        public void dispose() {
            // The handle is swapped for DISPOSED before it is disposed, so isDisposed reports true
            // from DISPOSED afterwards.
            io.reactivex.disposables.Disposable handle = this.upstream;
            this.upstream = DisposableHelper.DISPOSED;
            handle.dispose();
        }

        @Override // app.DisposeHandle
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // app.ResultObserver
        public void onSubscribe(io.reactivex.disposables.Disposable handle) {
            // validate rejects a second handle when one is already set, so downstream receives
            // onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, handle)) {
                this.upstream = handle;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // app.ResultObserver
        public void onSuccess(T t) {
            Object obj;
            try {
                // A null mapper result becomes a NullPointerException with this message and goes
                // to onError like any non-fatal mapper failure; throwIfFatal rethrows fatal errors
                // instead.
                obj = ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            // Kept outside the try so that an exception thrown by downstream onSuccess is not
            // turned into an extra onError call.
            this.downstream.onSuccess((R) obj);
        }

        @Override // app.ResultObserver
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // app.ResultObserver
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
