package o;

/**
 * Marker type that MediaIdentifier extends; no member of it is called.
 */
public interface BaseIdentifier {
}
