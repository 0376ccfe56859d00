package app;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import o.ContextCompat;

public final class MeasurementEventRelay {
    private final ContextCompat.values listener;

    public MeasurementEventRelay(AppMeasurementSdk sdk, ContextCompat.values listener) {
        this.listener = listener;
        // Registers during construction, and no code here unregisters it.
        sdk.registerOnMeasurementEventListener(new MeasurementEventForwarder(this));
    }

    static ContextCompat.values getListener(MeasurementEventRelay relay) {
        return relay.listener;
    }
}
