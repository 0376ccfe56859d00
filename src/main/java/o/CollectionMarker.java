package o;

/**
 * Marker type of the collections that MatchCollection tags; no member of it is called.
 */
public interface CollectionMarker {
}
