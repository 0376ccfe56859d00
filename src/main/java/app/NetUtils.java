/*
 * Wraps InetAddress.getByName as a static call; a failed lookup reaches the caller as
 * UnknownHostException.
 */
package app;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Network lookups of app/InetAddressResolver. */
public final class NetUtils {
    private NetUtils() {
    }

    public static InetAddress addressByName(String hostname) throws UnknownHostException {
        return InetAddress.getByName(hostname);
    }
}
