/*
 * Forwards measurement SDK events to an analytics-connector listener. The constructor stores the
 * callback first and then registers a MeasurementEventListener built from this registry. Only
 * after that does it create the seen set. callbackOf gives code in the same package access to the
 * stored callback.
 */
package app;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;
import java.util.Set;

public final class MeasurementListenerRegistry {
    private final AnalyticsConnector.AnalyticsConnectorListener callback;
    /**
     * Package-visible set created after listener registration.
     */
    final Set seen;
    
    public MeasurementListenerRegistry(final AppMeasurementSdk appMeasurementSdk, final AnalyticsConnector.AnalyticsConnectorListener callback) {
        this.callback = callback;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
        this.seen = new HashSet<>();
    }

    static AnalyticsConnector.AnalyticsConnectorListener callbackOf(final MeasurementListenerRegistry registry) {
        return registry.callback;
    }
}
