/*
 * Emitter that also reports cancellation and accepts a Disposable for cleanup.
 */
package app;

public interface CancellableEmitter<T> extends io.reactivex.Emitter<T> {
    boolean isCancelled();

    void setDisposable(io.reactivex.disposables.Disposable handle);
}
