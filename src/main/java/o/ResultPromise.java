/*
 * Write side of a NettyFuture: set methods return the promise, try methods return a boolean, and
 * addListener attaches listeners.
 */
package o;

/**
 * A writable future of an asynchronous operation.
 */
public interface ResultPromise<V> extends NettyFuture<V> {

    ResultPromise<V> setSuccess(V result);

    boolean trySuccess(V result);

    ResultPromise<V> setFailure(Throwable cause);

    boolean tryFailure(Throwable cause);

    boolean setUncancellable();

    ResultPromise<V> addListener(GenericFutureListener<? extends NettyFuture<? super V>> listener);
}
