package o;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers listeners, logs events and handles user properties through one shared measurement SDK.
 */
public class AnalyticsConnectorImpl implements ContextCompat {

  /** Singleton instance of the class. */
  private static volatile ContextCompat instance;
  /** Firebase Api. */
  final AppMeasurementSdk appMeasurement;
  /** Map for callBacks. */
  final Map<String, Object> listeners;

  /** Registers a listener for the given origin, if none is registered yet. */
  @Override
  public ContextCompat.Instrument $values(
    String eventType, ContextCompat.values subscriber) {
    // subscriber must be non-null even when the origin is rejected later.
    Preconditions.checkNotNull(subscriber);
    if (!ContentValuesKt.InstrumentAction(eventType)) {
      return null;
    }
    // One listener per origin; a second registration returns null and keeps the first.
    if (hasListener(eventType)) {
      return null;
    }
    AppMeasurementSdk appMeasurement = this.appMeasurement;
    Object listener = null;
    // Only "fiam" and "clx" get a listener; other origins store nothing and return null.
    if ("fiam".equals(eventType)) {
      listener = new createFilesDir(appMeasurement, subscriber);
    } else if ("clx".equals(eventType)) {
      listener = new getAttributionTag(appMeasurement, subscriber);
    }
    if (listener == null) {
      return null;
    }
    listeners.put(eventType, listener);
    return new AnalyticsConnectorHandle();
  }

  /**
   * Used to send the user property to the {@link ContextCompat}.
   */
  @Override
  public void $values(ContextCompat.InstrumentAction event) {
    if (!ContentValuesKt.values(event)) {
      return;
    }
    appMeasurement.setConditionalUserProperty(ContentValuesKt.valueOf(event));
  }

  /**
   * Used to clear the user properties from the {@link ContextCompat}.
   */
  @Override
  public void InstrumentAction(String origin, String name, Bundle value) {
    // A null name skips the name check, and the clear still goes ahead.
    if (name != null && !ContentValuesKt.$values(name, value)) {
      return;
    }
    appMeasurement.clearConditionalUserProperty(origin, name, value);
  }

  /**
   * Used to retrieve user properties from the {@link ContextCompat}.
   */
  @Override
  public Map<String, Object> values(boolean includeAll) {
    return appMeasurement.getUserProperties(null, null, includeAll);
  }

  /**
   * Used to log the analytics event to the {@link ContextCompat}.
   */
  @Override
  public void valueOf(String origin, String name, Bundle params) {
    // A null params is replaced by an empty bundle, so the checks below never see null.
    if (params == null) {
      params = new Bundle();
    }

    if (!ContentValuesKt.InstrumentAction(origin)) {
      return;
    }

    if (!ContentValuesKt.$values(name, params)) {
      return;
    }

    if (!ContentValuesKt.InstrumentAction(origin, name, params)) {
      return;
    }

    // Runs on the same bundle right before it is logged.
    ContentValuesKt.Instrument(origin, name, params);
    appMeasurement.logEvent(origin, name, params);
  }

  /**
   * Used to get the list of user properties of a specified origin from the {@link
   * ContextCompat}.
   */
  @Override
  public List<ContextCompat.InstrumentAction> InstrumentAction(String origin, String prefix) {
    List<ContextCompat.InstrumentAction> userProperties = new ArrayList<>();
    List<Bundle> conditionalUserProperties =
      appMeasurement.getConditionalUserProperties(origin, prefix);
    for (Bundle bundle : conditionalUserProperties) {
      ContextCompat.InstrumentAction conditionalUserProperty = ContentValuesKt.$values(bundle);
      userProperties.add(conditionalUserProperty);
    }
    return userProperties;
  }

  /**
   * Used to get the max number of user properties for a specific origin.
   */
  @Override
  public int InstrumentAction(String origin) {
    return appMeasurement.getMaxUserProperties(origin);
  }

  /**
   * Sets the user property to the {@link ContextCompat}.
   */
  @Override
  public void values(String origin, String name, Object value) {
    if (!ContentValuesKt.InstrumentAction(origin)) {
      return;
    }
    if (!ContentValuesKt.$values(origin, name)) {
      return;
    }
    appMeasurement.setUserProperty(origin, name, value);
  }

  AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk) {
    Preconditions.checkNotNull(appMeasurementSdk);
    appMeasurement = appMeasurementSdk;
    // Concurrent map, because listeners may be registered and read from different threads.
    listeners = new ConcurrentHashMap<>();
  }

  /**
   * Checks to see whether or not a listener already exists for an origin.
   */
  private boolean hasListener(String origin) {
    // An empty origin, or a key mapped to null, counts as having no listener.
    return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
  }

  /**
   * Retrieve the singleton instance of the {@link ContextCompat}.
   *
   * @param app Firebase app to get the analytics instance for.
   * @return {@link ContextCompat} instance.
   */
  public static ContextCompat getInstance(
    FirebaseApp app, Context context, modulateColorAlpha publisher) {
    Preconditions.checkNotNull(app);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(publisher);
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking; instance is volatile, so a fully built object is published.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          // The subscription and the default flag are set up only when this check passes.
          if (app.ag$a()) {
            publisher.InstrumentAction(
              IUnusedAppRestrictionsBackportCallback.class,
              Runnable::run,
              linearized -> {
                // Runs on the publishing thread and takes the class lock, so it waits while the
                // instance is being built.
                boolean enabled = ((IUnusedAppRestrictionsBackportCallback) linearized.values()).valueOf;
                synchronized (AnalyticsConnectorImpl.class) {
                  ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).appMeasurement.zza(enabled);
                }
              });

            bundle.putBoolean(
              "dataCollectionDefaultEnabled", app.ah$b());
          }

          instance = new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, bundle).zzd());
        }
      }
    }

    return instance;
  }
}
