package o;

/**
 * Marker type that ExtendedContract extends; no member of it is called.
 */
public interface BaseContract {
}
