package o;

/**
 * A dependency of o.LocationTracker, which o/LocationProviderFactory makes; named only as a type.
 */
public interface LocationListenerBridge {
}
