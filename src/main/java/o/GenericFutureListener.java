package o;

/** A listener of a NettyFuture future (ResultPromise.addListener, VoidFuture.addListener). */
public interface GenericFutureListener<F extends NettyFuture<?>> {
}
