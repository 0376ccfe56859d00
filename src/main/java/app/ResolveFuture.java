package app;

/**
 * Netty's future, for the result of resolving an address.
 */
public interface ResolveFuture<T> extends io.netty.util.concurrent.Future<T> {
}
