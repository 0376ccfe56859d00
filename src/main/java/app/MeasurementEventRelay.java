/*
 * Links an analytics connector listener to the measurement SDK. The constructor stores the
 * listener and then registers an event listener that wraps this relay and can read the listener
 * back through getListener.
 */
package app;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import o.AnalyticsEventListener;

public final class MeasurementEventRelay {
    private final AnalyticsConnector.AnalyticsConnectorListener listener;

    public MeasurementEventRelay(AppMeasurementSdk sdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
        // The field is assigned before registration, so the registered wrapper already sees it.
        this.listener = listener;
        sdk.registerOnMeasurementEventListener(new AnalyticsEventListener(this));
    }

    public static AnalyticsConnector.AnalyticsConnectorListener getListener(MeasurementEventRelay relay) {
        return relay.listener;
    }
}
