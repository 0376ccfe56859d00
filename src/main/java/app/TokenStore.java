package app;

/**
 * Marker type of DefaultTokenStore; it calls no member of it.
 */
public interface TokenStore {
}
