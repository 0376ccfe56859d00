/*
 * Singleton observable that completes each subscriber at once without emitting items. Its call
 * method returns null.
 */
package app;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;

public final class EmptySource extends Observable<Object> implements ValueCallable<Object> {
    public static final Observable<Object> INSTANCE = new EmptySource();

    @Override // app.ValueCallable
    public Object call() {
        return null;
    }

    private EmptySource() {
    }

    @Override // app.EventStream
    protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        // Sends onSubscribe with an empty disposable, then onComplete.
        EmptyDisposable.complete(observer);
    }
}
