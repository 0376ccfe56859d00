package o;

/** The future that ResultPromise and VoidFuture extend. */
public interface NettyFuture<V> {
}
