package o;

/**
 * Named only as a type, with no member called (the host lists of GpsStatusWrapper).
 */
public interface SelfDestructiveThread$2<T> {
}
