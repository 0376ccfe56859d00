package o;

import java.net.InetSocketAddress;

/**
 * Socket addresses for the transport configs (TransportConfig.DEFAULT).
 */
public final class InetSocketAddressUtil {
    private InetSocketAddressUtil() {
    }

    /** An address by host name and port, left unresolved: the name is looked up when a connection is made. */
    public static InetSocketAddress createAddress(String host, int port) {
        return InetSocketAddress.createUnresolved(host, port);
    }
}
