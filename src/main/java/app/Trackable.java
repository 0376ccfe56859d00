package app;

/**
 * Type of the objects that count their uses (ReferenceCounted); it calls no member of it.
 */
public interface Trackable {
}
