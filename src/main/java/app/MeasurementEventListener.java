package app;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Passes each measured event that the registry has seen named on to the registry's callback, as
 * message 2 with the event's name under "events"; other events are not passed on.
 */
final class MeasurementEventListener implements AppMeasurementSdk.OnEventListener {
    private final MeasurementListenerRegistry registry;

    MeasurementEventListener(MeasurementListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (registry.seen.contains(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("events", name);
            MeasurementListenerRegistry.callbackOf(registry).onMessageTriggered(2, bundle);
        }
    }
}
