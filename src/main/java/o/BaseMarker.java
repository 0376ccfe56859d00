package o;

/**
 * Marker type that ChildMarker and app.OfflineIntentAvailability extend.
 */
public interface BaseMarker {
}
