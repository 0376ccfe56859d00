package app;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptySource extends EventStream<Object> implements ValueCallable<Object> {
    public static final EventStream<Object> INSTANCE = new EmptySource();

    @Override // app.ValueCallable
    public Object call() {
        return null;
    }

    private EmptySource() {
    }

    @Override // app.EventStream
    protected void subscribeActual(EventObserver<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }
}
