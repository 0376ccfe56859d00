/*
 * Forwards measurement SDK events that carry an origin and a name accepted by
 * AnalyticsEvents.isAllowed to the relay's listener, repacked into a bundle holding the name, the
 * timestamp and the original params.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.MeasurementEventRelay;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
  final MeasurementEventRelay relay;

  public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
    // Events with a null origin are dropped.
    if (origin != null && AnalyticsEvents.isAllowed(name)) {
      Bundle bundle = new Bundle();
      bundle.putString("name", name);
      bundle.putLong("timestampInMillis", timestampInMillis);
      bundle.putBundle("params", params);
      MeasurementEventRelay.getListener(relay).onMessageTriggered(3, bundle);
    } 
  }

  public AnalyticsEventListener(MeasurementEventRelay relay) {
    this.relay = relay;
  }
}
