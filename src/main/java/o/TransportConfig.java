/*
 * Immutable connection settings: a primary address with an optional fallback, security settings as
 * a GpsStatusWrapper, auth, an optional AddressResolver, and connect and read timeouts. DEFAULT
 * points at localhost port 1883 with timeouts of 10000 and 60000 and leaves every other setting
 * null. Instances are compared and hashed by all seven fields.
 */
package o;

import java.net.InetSocketAddress;
import java.util.Objects;

public class TransportConfig {
    public static final TransportConfig DEFAULT = new TransportConfig(
            InetSocketAddressUtil.createAddress("localhost", 1883),
            null,
            null,
            null,
            null,
            10000,
            60000);

    private final InetSocketAddress address;
    private final InetSocketAddress fallbackAddress;
    private final GpsStatusWrapper sslConfig;
    private final AuthConfig auth;
    private final AddressResolver resolver;
    private final int connectTimeout;
    private final int readTimeout;

    TransportConfig(
            InetSocketAddress address,
            InetSocketAddress fallbackAddress,
            GpsStatusWrapper sslConfig,
            AuthConfig auth,
            AddressResolver resolver,
            int connectTimeout,
            int readTimeout) {
        this.address = address;
        this.fallbackAddress = fallbackAddress;
        this.sslConfig = sslConfig;
        this.auth = auth;
        this.resolver = resolver;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public InetSocketAddress getEffectiveAddress() {
        // With a resolver set, the stored address is ignored and resolve() is called on every
        // request, so the result can change between calls.
        return resolver == null ? address : resolver.resolve();
    }

    public InetSocketAddress getFallbackAddress() {
        return fallbackAddress;
    }

    public GpsStatusWrapper getSslConfig() {
        return sslConfig;
    }

    public AuthConfig getAuth() {
        return auth;
    }

    public AddressResolver getResolver() {
        return resolver;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransportConfig)) return false;
        TransportConfig peer = (TransportConfig) o;
        // address is dereferenced directly, so it must be non-null; the other reference fields may
        // be null.
        return address.equals(peer.address)
                && Objects.equals(fallbackAddress, peer.fallbackAddress)
                && Objects.equals(sslConfig, peer.sslConfig)
                && Objects.equals(auth, peer.auth)
                && Objects.equals(resolver, peer.resolver)
                && connectTimeout == peer.connectTimeout
                && readTimeout == peer.readTimeout;
    }

    @Override public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal configs hash alike;
        // sslConfig contributes its own value-based hash.
        return (((((address.hashCode() * 31 + Objects.hashCode(fallbackAddress)) * 31 + Objects.hashCode(sslConfig)) * 31
                + Objects.hashCode(auth)) * 31 + Objects.hashCode(resolver)) * 31 + connectTimeout) * 31 + readTimeout;
    }
}
