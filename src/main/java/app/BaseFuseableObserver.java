/*
 * Base RxJava observer that sits between an upstream source and a downstream observer, handing
 * itself downstream as both Disposable and fusable queue. onSubscribe stores the upstream and, if
 * it is a QueueDisposable, its queue. enableFusion negotiates a mode with that queue, and dispose,
 * isEmpty and clear forward to the stored references. The done flag admits one terminal signal.
 */
package app;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueDisposable;
import o.FatalErrors;

public abstract class BaseFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    protected final Observer<? super R> downstream;

    protected QueueDisposable<T> fuseableQueue;

    protected io.reactivex.disposables.Disposable upstream;

    protected boolean done;

    protected int sourceMode;

    public BaseFuseableObserver(Observer<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        // validate rejects a null or second subscription, so upstream is set at most once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.fuseableQueue = (QueueDisposable<T>)d;
            }

            // A subclass can return false here to keep downstream from receiving onSubscribe.
            if (beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    protected boolean beforeDownstream() {
        return true;
    }

    @Override
    public void onError(Throwable t) {
        // done admits only one terminal event. A later error goes to RxJavaPlugins, and a later
        // onComplete is ignored.
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    protected final void fail(Throwable t) {
        FatalErrors.throwIfFatal(t);
        // Upstream is disposed before the error goes downstream. This needs onSubscribe to have
        // run first, since upstream is used directly.
        this.upstream.dispose();
        onError(t);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    protected final int enableFusion(int mode) {
        QueueDisposable<T> qs = this.fuseableQueue;
        // Fusion is refused with 0 when no queue is stored or the requested mode has the 4 bit
        // set. Otherwise the queue's granted mode is returned and, if nonzero, kept in sourceMode.
        // For example, requesting 3 when the queue grants 1 sets sourceMode to 1.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
        return 0;
    }
    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.fuseableQueue.isEmpty();
    }

    @Override
    public void clear() {
        this.fuseableQueue.clear();
    }

    @Override
    public final boolean offer(R item) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
