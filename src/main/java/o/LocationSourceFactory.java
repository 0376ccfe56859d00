/*
 * Builds one LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2 from ten injected
 * providers. Each call to get, or to provide, which delegates to it, asks every provider for one
 * value in field order and hands the ten values to newInstance, which passes them unchanged and in
 * the same order to the constructor. create is a static way to build the factory with the same
 * argument order. The factory caches nothing, so whether repeated calls share objects depends only
 * on what each provider returns.
 */
package o;

import javax.inject.Provider;

/**
 * Implements InstanceFactory, so code that knows only that interface gets the built object as a
 * plain Object through provide.
 */
public final class LocationSourceFactory implements InstanceFactory {
  /**
   * The ten provider fields are set once in the constructor and never reassigned; each is read
   * once per get call, so one get makes ten provider calls.
   */
  private final Provider<lambda$onGpsStatusChanged$3$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusTransportProvider;

  /**
   * Its type differs from listenerLambdaProvider's only in the trailing number; they are the
   * second and seventh arguments and are not interchangeable.
   */
  private final Provider<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4> locationListenerProvider;

  private final Provider<LocationManagerCompat$InlineHandlerExecutor> inlineExecutorProvider;

  /**
   * Differs from locationProvider's type only by the number after the method name; they are the
   * fourth and fifth arguments, and swapping them would not compile.
   */
  private final Provider<lambda$onLocationChanged$1$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationChangedProvider;

  private final Provider<lambda$onLocationChanged$0$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationProvider;

  private final Provider<lambda$onProviderEnabled$4$androidx_core_location_LocationManagerCompat$LocationListenerTransport> providerEnabledProvider;

  private final Provider<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0> listenerLambdaProvider;

  private final Provider<lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport> satelliteStatusProvider;

  /**
   * Differs from gpsStatusTransportProvider's type only by the number in the name; they are the
   * ninth and first arguments.
   */
  private final Provider<lambda$onGpsStatusChanged$1$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusProvider;

  private final Provider<LocationManagerCompat$LocationListenerKey> keyProvider;

  /**
   * Stores each provider without calling it, so no value is produced until get runs, and a null
   * provider surfaces only then as a NullPointerException.
   */
  public LocationSourceFactory(
      Provider<lambda$onGpsStatusChanged$3$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusTransportProvider,
      Provider<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4> locationListenerProvider,
      Provider<LocationManagerCompat$InlineHandlerExecutor> inlineExecutorProvider,
      Provider<lambda$onLocationChanged$1$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationChangedProvider,
      Provider<lambda$onLocationChanged$0$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationProvider,
      Provider<lambda$onProviderEnabled$4$androidx_core_location_LocationManagerCompat$LocationListenerTransport> providerEnabledProvider,
      Provider<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0> listenerLambdaProvider,
      Provider<lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport> satelliteStatusProvider,
      Provider<lambda$onGpsStatusChanged$1$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusProvider,
      Provider<LocationManagerCompat$LocationListenerKey> keyProvider) {
    this.gpsStatusTransportProvider = gpsStatusTransportProvider;
    this.locationListenerProvider = locationListenerProvider;
    this.inlineExecutorProvider = inlineExecutorProvider;
    this.locationChangedProvider = locationChangedProvider;
    this.locationProvider = locationProvider;
    this.providerEnabledProvider = providerEnabledProvider;
    this.listenerLambdaProvider = listenerLambdaProvider;
    this.satelliteStatusProvider = satelliteStatusProvider;
    this.gpsStatusProvider = gpsStatusProvider;
    this.keyProvider = keyProvider;
  }

  /**
   * Returns the same result as get, typed as Object to fit the interface.
   */
  @Override
  public Object provide() {
    return get();
  }

  /**
   * Providers are called left to right as Java evaluates arguments, so if one throws, the
   * providers after it are not asked and nothing is constructed.
   */
  public LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2 get() {
    return newInstance(
        gpsStatusTransportProvider.get(),
        locationListenerProvider.get(),
        inlineExecutorProvider.get(),
        locationChangedProvider.get(),
        locationProvider.get(),
        providerEnabledProvider.get(),
        listenerLambdaProvider.get(),
        satelliteStatusProvider.get(),
        gpsStatusProvider.get(),
        keyProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order; it adds no checks and no
   * caching.
   */
  public static LocationSourceFactory create(
      Provider<lambda$onGpsStatusChanged$3$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusTransportProvider,
      Provider<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4> locationListenerProvider,
      Provider<LocationManagerCompat$InlineHandlerExecutor> inlineExecutorProvider,
      Provider<lambda$onLocationChanged$1$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationChangedProvider,
      Provider<lambda$onLocationChanged$0$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationProvider,
      Provider<lambda$onProviderEnabled$4$androidx_core_location_LocationManagerCompat$LocationListenerTransport> providerEnabledProvider,
      Provider<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0> listenerLambdaProvider,
      Provider<lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport> satelliteStatusProvider,
      Provider<lambda$onGpsStatusChanged$1$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusProvider,
      Provider<LocationManagerCompat$LocationListenerKey> keyProvider) {
    return new LocationSourceFactory(
        gpsStatusTransportProvider,
        locationListenerProvider,
        inlineExecutorProvider,
        locationChangedProvider,
        locationProvider,
        providerEnabledProvider,
        listenerLambdaProvider,
        satelliteStatusProvider,
        gpsStatusProvider,
        keyProvider);
  }

  /**
   * Lets callers that already hold the ten values build the object directly without any providers;
   * each argument goes to the constructor parameter in the same position.
   */
  public static LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2 newInstance(
      lambda$onGpsStatusChanged$3$androidx_core_location_LocationManagerCompat$GpsStatusTransport gpsStatusTransport,
      LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4 listenerTransport,
      LocationManagerCompat$InlineHandlerExecutor inlineExecutor,
      lambda$onLocationChanged$1$androidx_core_location_LocationManagerCompat$LocationListenerTransport locationLocationListenerTransport,
      lambda$onLocationChanged$0$androidx_core_location_LocationManagerCompat$LocationListenerTransport locationLocationListenerTransport2,
      lambda$onProviderEnabled$4$androidx_core_location_LocationManagerCompat$LocationListenerTransport providerLocationListenerTransport,
      LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0 listenerTransport2,
      lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport locationLocationListenerTransport3,
      lambda$onGpsStatusChanged$1$androidx_core_location_LocationManagerCompat$GpsStatusTransport gpsStatusTransport2,
      LocationManagerCompat$LocationListenerKey locationListenerKey) {
    return new LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2(
        gpsStatusTransport,
        listenerTransport,
        inlineExecutor,
        locationLocationListenerTransport,
        locationLocationListenerTransport2,
        providerLocationListenerTransport,
        listenerTransport2,
        locationLocationListenerTransport3,
        gpsStatusTransport2,
        locationListenerKey);
  }
}
