package o;

/**
 * Named only as types: o/AnalyticsConnectorHandle implements ContextCompat.Instrument, which has
 * no member (o/AnalyticsConnectorImpl, app/MeasurementEventRelay and app/MeasurementListenerRegistry
 * name its other nested types and are not built).
 */
public interface ContextCompat {
    interface Instrument {
    }
}
