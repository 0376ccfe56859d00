package o;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Future;

/** Guava's future base, which o.TransformFuture extends (Guava keeps its trusted future to its package). */
public final class BaseFuture {
    private BaseFuture() {
    }

    /** A future whose state is AbstractFuture's, completed only by its own code. */
    public abstract static class Trusted<V> extends AbstractFuture<V> {
        @Override
        protected boolean setException(Throwable throwable) {
            return super.setException(throwable);
        }

        /** Cancels related as well when this future was cancelled, interrupting it if this one was. */
        final void propagateCancellationTo(Future<?> related) {
            if (related != null && isCancelled()) {
                related.cancel(wasInterrupted());
            }
        }
    }
}
