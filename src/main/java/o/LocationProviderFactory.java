/*
 * Builds LocationTracker objects for dependency injection from eleven javax.inject Providers, one
 * per tracker dependency. create() and the constructor only store the providers, and nothing is
 * resolved until get() or createInstance() runs. createInstance() calls get() on every provider
 * and hands the results to newInstance() in the tracker's constructor order. Each call therefore
 * constructs a new LocationTracker, while whether its dependencies are new or shared depends on
 * the providers supplied. newInstance() also accepts ready-made dependencies directly, bypassing
 * the providers.
 */
package o;

import javax.inject.Provider;

public final class LocationProviderFactory implements InstanceFactory
{
    /**
     * Field order differs from the constructor's parameter order; createInstance() reads the
     * fields by name, so reordering fields is harmless but reordering arguments is not.
     */
    private final Provider<TrackerBackend> implProvider;
    private final Provider<LocationBackend> impl1Provider;
    private final Provider<TrackerAction> lambda1Provider;
    private final Provider<ListenerAction> listenerLambdaProvider;
    private final Provider<AcceptHandler> acceptProvider;
    private final Provider<UpdateRequester> updatesProvider;
    private final Provider<UpdateRemover> removeUpdatesProvider;
    private final Provider<LocationListenerBridge> onLocationProvider;
    private final Provider<CancelHandler> cancelProvider;
    private final Provider<TimeoutListener> listenerProvider;
    private final Provider<TrackerCallback> callbackProvider;
    
    @Override
    public Object get() {
        // Delegates to createInstance(), so this untyped InstanceFactory entry point and the typed
        // one build the tracker identically.
        return createInstance();
    }
    
    public LocationProviderFactory(final Provider<TrackerCallback> callbackProvider, final Provider<AcceptHandler> acceptProvider, final Provider<TrackerAction> lambda1Provider, final Provider<UpdateRequester> updatesProvider, final Provider<ListenerAction> listenerLambdaProvider, final Provider<TrackerBackend> implProvider, final Provider<LocationListenerBridge> onLocationProvider, final Provider<TimeoutListener> listenerProvider, final Provider<LocationBackend> impl1Provider, final Provider<CancelHandler> cancelProvider, final Provider<UpdateRemover> removeUpdatesProvider) {
        this.callbackProvider = callbackProvider;
        this.acceptProvider = acceptProvider;
        this.lambda1Provider = lambda1Provider;
        this.updatesProvider = updatesProvider;
        this.listenerLambdaProvider = listenerLambdaProvider;
        this.implProvider = implProvider;
        this.onLocationProvider = onLocationProvider;
        this.listenerProvider = listenerProvider;
        this.impl1Provider = impl1Provider;
        this.cancelProvider = cancelProvider;
        this.removeUpdatesProvider = removeUpdatesProvider;
    }
    
    public static LocationProviderFactory create(final Provider<TrackerCallback> provider, final Provider<AcceptHandler> provider2, final Provider<TrackerAction> provider3, final Provider<UpdateRequester> provider4, final Provider<ListenerAction> provider5, final Provider<TrackerBackend> provider6, final Provider<LocationListenerBridge> provider7, final Provider<TimeoutListener> provider8, final Provider<LocationBackend> provider9, final Provider<CancelHandler> provider10, final Provider<UpdateRemover> provider11) {
        // Arguments map positionally onto the constructor: provider is the callback, provider2 the
        // accept handler, and so on through provider11, the update remover.
        return new LocationProviderFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
    
    public static LocationTracker newInstance(final TrackerCallback trackerCallback, final AcceptHandler acceptHandler, final TrackerAction trackerAction, final UpdateRequester updateRequester, final ListenerAction listenerAction, final TrackerBackend trackerBackend, final LocationListenerBridge locationListenerBridge, final TimeoutListener timeoutListener, final LocationBackend locationBackend, final CancelHandler cancelHandler, final UpdateRemover updateRemover) {
        return new LocationTracker(trackerCallback, acceptHandler, trackerAction, updateRequester, listenerAction, trackerBackend, locationListenerBridge, timeoutListener, locationBackend, cancelHandler, updateRemover);
    }
    
    public LocationTracker createInstance() {
        // Calls each provider's get() once per call; Java evaluates arguments left to right, so
        // the callback provider is resolved first and the update remover last.
        return newInstance(this.callbackProvider.get(), this.acceptProvider.get(), this.lambda1Provider.get(), this.updatesProvider.get(), this.listenerLambdaProvider.get(), this.implProvider.get(), this.onLocationProvider.get(), this.listenerProvider.get(), this.impl1Provider.get(), this.cancelProvider.get(), this.removeUpdatesProvider.get());
    }
}
