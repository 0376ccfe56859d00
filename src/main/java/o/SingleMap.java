/*
 * Wraps a Single so each success value is first handed to a Consumer and then passed on unchanged;
 * the value is never transformed. Each subscription gets its own MapObserver, which relays
 * onSubscribe and onError directly.
 */
package o;

public final class SingleMap<T> extends io.reactivex.Single<T> {
    final io.reactivex.SingleSource<T> source;
    final io.reactivex.functions.Consumer<? super T> mapper;

    public SingleMap(io.reactivex.SingleSource<T> source, io.reactivex.functions.Consumer<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override // o.BaseSingle
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        this.source.subscribe(new MapObserver(observer));
    }

    final class MapObserver implements io.reactivex.SingleObserver<T> {
        final io.reactivex.SingleObserver<? super T> downstream;

        MapObserver(io.reactivex.SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override // o.SingleListener
        public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
            this.downstream.onSubscribe(subscription);
        }

        @Override // o.SingleListener
        public void onSuccess(T t) {
            try {
                // If accept throws, FatalErrors.throwIfFatal sees the throwable first, then it
                // goes to onError and onSuccess is skipped, so downstream gets one terminal call
                // for this value.
                SingleMap.this.mapper.accept(t);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            this.downstream.onSuccess(t);
        }

        @Override // o.SingleListener
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
