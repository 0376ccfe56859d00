/*
 * Wraps an RxJava Disposable as a Future, so code that expects a cancellable Future can stop the
 * subscription. Only cancel has any effect; the other methods return fixed values.
 */
package app;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future<Object> {
    final io.reactivex.disposables.Disposable disposable;

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        // Always reports not done, whatever state the disposable is in.
        return false;
    }

    @Override // java.util.concurrent.Future
    public Object get() {
        // Returns null at once without waiting; no result is ever produced.
        return null;
    }

    @Override // java.util.concurrent.Future
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }

    public DisposableFuture(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Disposes the subscription but still returns false, and isCancelled stays false
        // afterwards.
        this.disposable.dispose();
        return false;
    }

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return false;
    }
}
