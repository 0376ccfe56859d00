/*
 * Resolves socket addresses to T through a ResolveFuture, with isSupported and isResolved checks;
 * close throws no checked exception.
 */
package app;

import java.io.Closeable;
import java.net.SocketAddress;

public interface SocketAddressResolver<T extends SocketAddress> extends Closeable {
    boolean isResolved(SocketAddress socketAddress);

    boolean isSupported(SocketAddress socketAddress);

    ResolveFuture<T> resolve(SocketAddress socketAddress);

    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();
}
