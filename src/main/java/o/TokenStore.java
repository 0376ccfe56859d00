package o;

/**
 * Marker type of DefaultTokenStore and ComponentCallbacksTokenStore; they call no member of it.
 */
public interface TokenStore {
}
