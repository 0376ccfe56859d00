package o;

import app.BaseFuseableObserver;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * {@code app.BaseFuseableObserver}: the
 * upstream's queue as {@code queue} (set once the upstream is known), and
 * {@code fuseTransitively} for its fusion request.
 */
public abstract class FuseableObserverBase<T, R> extends BaseFuseableObserver<T, R> {
    protected QueueDisposable<T> queue;

    protected FuseableObserverBase(Observer<? super R> actual) {
        super(actual);
    }

    @Override
    protected boolean beforeDownstream() {
        this.queue = this.fuseableQueue;
        return true;
    }

    protected final int fuseTransitively(int mode) {
        return enableFusion(mode);
    }

    /** The same request. */
    protected final int transitiveFusion(int mode) {
        return enableFusion(mode);
    }

    @Override
    public final boolean offer(R first, R second) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
