package o;

/** A listener of a NettyFuture future (ResultPromise.addListener, VoidFuture.addListener). */
public interface setInsetsAndAlpha<F extends NettyFuture<?>> {
}
