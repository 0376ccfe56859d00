package o;

/**
 * Marker type that ContentAction extends; no member of it is called.
 */
public interface ActionContract {
}
