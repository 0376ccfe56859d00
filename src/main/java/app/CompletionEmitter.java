/*
 * Passes completion or an error straight to a wrapped CompletableObserver and keeps a disposed
 * flag. dispose sets the flag and both isDisposed methods read it; the notify methods never check
 * it.
 */
package app;

public class CompletionEmitter implements io.reactivex.disposables.Disposable {
    private final io.reactivex.CompletableObserver listener;
    private volatile boolean disposed;

    public CompletionEmitter(io.reactivex.CompletableObserver observer) {
        this.listener = observer;
    }

    public void notifyComplete() {
        listener.onComplete();
    }

    public void notifyError(Throwable error) {
        listener.onError(error);
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public boolean isDisposedNow() {
        return isDisposed();
    }
}
