package app;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

import o.ContextCompat;

public final class MeasurementListenerRegistry {
    private final ContextCompat.values callback;
    final Set seen;
    
    public MeasurementListenerRegistry(final AppMeasurementSdk appMeasurementSdk, final ContextCompat.values callback) {
        this.callback = callback;
        // The listener is given this registry, which is how it can reach the callback.
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
        this.seen = new HashSet<>();
    }

    /**
     * Static accessor to the private callback for code holding a registry.
     */
    static ContextCompat.values callbackOf(final MeasurementListenerRegistry registry) {
        return registry.callback;
    }
}
