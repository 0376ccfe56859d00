package o;

/**
 * Marker type that PingResponses$Marker extends; no member of it is called.
 */
public interface BaseInterface {
}
