/*
 * Base for QueueDisposable types that are only drained: offer always throws
 * UnsupportedOperationException.
 */
package app;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class NonOfferingFuseable<T> implements QueueDisposable<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
