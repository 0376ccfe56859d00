package o;

/**
 * Marker type that FontSync extends; no member of it is called.
 */
public interface SyncContract {
}
