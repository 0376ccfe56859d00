package o;

/**
 * Marker type of TitleSource; no member of it is called.
 */
public interface BaseSource {
}
