package o;

/**
 * Marker type that DeviceIdentifier extends; no member of it is called.
 */
public interface ServiceBase {
}
