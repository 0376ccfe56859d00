/*
 * Base RxJava Observer that is also Disposable and keeps its upstream subscription in an atomic
 * reference. onSubscribe stores that subscription and then calls onStart. dispose cancels it and
 * leaves the DISPOSED marker in the slot, which isDisposed checks.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class UpstreamSubscriber<T> implements io.reactivex.Observer<T>, io.reactivex.disposables.Disposable {
    final AtomicReference<io.reactivex.disposables.Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // onStart runs only when setOnce reports that this disposable was stored.
        if (ConsumerHelper.setOnce(this.upstream, disposable, getClass())) {
            onStart();
        }
    }

    /**
     * Empty hook that subclasses may override to run once the upstream is set.
     */
    protected void onStart() {
    }
}
