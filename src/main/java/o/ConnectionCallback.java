package o;

/**
 * Marker type that ConnectionFailedListener extends; no member of it is called.
 */
public interface ConnectionCallback {
}
