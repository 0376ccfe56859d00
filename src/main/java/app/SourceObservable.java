package app;

public final class SourceObservable<T> extends EventStream<T> {
    final EventSource<T> source;

    public SourceObservable(EventSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeInternal(EventObserver<? super T> observer) {
        // Each observer goes straight to the source with no added wrapping.
        this.source.subscribe(observer);
    }
}
