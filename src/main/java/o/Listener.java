package o;

/**
 * A listener of results of type T, named only as a type by o/MediaSource (the GIF media source's
 * addListener).
 */
public interface Listener<T> {
}
