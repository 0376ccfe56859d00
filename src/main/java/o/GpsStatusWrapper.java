/*
 * Holds immutable connection security settings: key and trust manager factories, primary and
 * backup host collections, a timeout in milliseconds and an optional hostname verifier. Instances
 * are compared by value, and TransportConfig relies on this when it compares its sslConfig with
 * Objects.equals. The static DEFAULT sets every factory and host collection to null with a 10000
 * ms timeout. It picks its verifier by probing the platform when the class loads.
 */
package o;

import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class GpsStatusWrapper {
    static final GpsStatusWrapper DEFAULT;

    private final KeyManagerFactory keyManagerFactory;

    private final TrustManagerFactory trustManagerFactory;

    private final SelfDestructiveThread$2<String> primaryHosts;

    private final SelfDestructiveThread$2<String> backupHosts;

    private final int timeoutMillis;

    private final HostnameVerifier hostnameVerifier;

    static {
        HostnameVerifier verifier;

        // If SSLParameters supports setEndpointIdentificationAlgorithm, the TLS layer can check
        // host names itself and no verifier is stored; the probe object is discarded.
        try {
            new SSLParameters().setEndpointIdentificationAlgorithm("HTTPS");
            verifier = null;
        } catch (NoSuchMethodError e) {
            // Endpoint identification is unavailable, so fall back to an explicit verifier.
            verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        }
        DEFAULT =
                new GpsStatusWrapper(null, null, null, null, 10000, verifier);
    }

    GpsStatusWrapper(KeyManagerFactory keyManagerFactory, TrustManagerFactory trustManagerFactory,
            SelfDestructiveThread$2<String> primaryHosts, SelfDestructiveThread$2<String> backupHosts,
            int timeoutMillis, HostnameVerifier hostnameVerifier) {
        this.keyManagerFactory = keyManagerFactory;
        this.trustManagerFactory = trustManagerFactory;
        this.primaryHosts = primaryHosts;
        this.backupHosts = backupHosts;
        this.timeoutMillis = timeoutMillis;
        this.hostnameVerifier = hostnameVerifier;
    }

    public KeyManagerFactory getKeyManagerFactory() {
        return keyManagerFactory;
    }

    public TrustManagerFactory getTrustManagerFactory() {
        return trustManagerFactory;
    }

    public SelfDestructiveThread$2<String> getPrimaryHosts() {
        return primaryHosts;
    }

    public SelfDestructiveThread$2<String> getBackupHosts() {
        return backupHosts;
    }

    /**
     * Widens the stored int to long.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GpsStatusWrapper)) return false;
        GpsStatusWrapper other = (GpsStatusWrapper) o;
        // Reference fields are compared null-safely, so two instances whose factories and host
        // collections are all null are equal when the timeout and verifier match.
        return Objects.equals(keyManagerFactory, other.keyManagerFactory)
                && Objects.equals(trustManagerFactory, other.trustManagerFactory)
                && Objects.equals(primaryHosts, other.primaryHosts)
                && Objects.equals(backupHosts, other.backupHosts)
                && timeoutMillis == other.timeoutMillis
                && Objects.equals(hostnameVerifier, other.hostnameVerifier);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, with multiplier 31, so equal
        // instances hash alike; null fields contribute 0.
        return ((((Objects.hashCode(keyManagerFactory) * 31 + Objects.hashCode(trustManagerFactory)) * 31
                + Objects.hashCode(primaryHosts)) * 31 + Objects.hashCode(backupHosts)) * 31 + timeoutMillis) * 31
                + Objects.hashCode(hostnameVerifier);
    }
}
