package o;

/**
 * The mapper only receives each value, and its result is not used. Downstream always gets the
 * original item unless the mapper throws.
 */
public final class SingleMap<T> extends BaseSingle<T> {
    final SingleInput<T> source;
    final ValueConsumer<? super T> mapper;

    public SingleMap(SingleInput<T> source, ValueConsumer<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override // o.BaseSingle
    protected void subscribeActual(SingleListener<? super T> observer) {
        this.source.subscribe(new MapObserver(observer));
    }

    final class MapObserver implements SingleListener<T> {
        final SingleListener<? super T> downstream;

        MapObserver(SingleListener<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override // o.SingleListener
        public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
            this.downstream.onSubscribe(subscription);
        }

        @Override // o.SingleListener
        public void onSuccess(T t) {
            try {
                // Fatal throwables are rethrown. Any other throw becomes onError, and the value is
                // never delivered.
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
