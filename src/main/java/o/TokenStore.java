package o;

/**
 * Marker type of DefaultTokenStore and getFingerprintCount; they call no member of it.
 */
public interface TokenStore {
}
