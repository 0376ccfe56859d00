package o;

import java.net.InetSocketAddress;

/**
 * Gives the address to connect to each time it is asked (TransportConfig.getEffectiveAddress).
 */
public interface AddressResolver {
    InetSocketAddress resolve();
}
