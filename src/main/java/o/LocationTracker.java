/*
 * The fields are package-private and final, so code in package o reads them directly and none can
 * be swapped after construction. The object has no behaviour of its own.
 */
package o;

/**
 * What o/LocationProviderFactory makes: it holds the eleven dependencies it is made with, in the
 * factory's order.
 */
public final class LocationTracker {
    /**
     * The fields follow the constructor's parameter order one for one.
     */
    final TrackerCallback callback;
    final AcceptHandler acceptHandler;
    final TrackerAction action;
    final UpdateRequester updateRequester;
    final ListenerAction listenerAction;
    final TrackerBackend trackerBackend;
    final LocationListenerBridge listenerBridge;
    final TimeoutListener timeoutListener;
    final LocationBackend locationBackend;
    final CancelHandler cancelHandler;
    final UpdateRemover updateRemover;

    /**
     * Each argument is stored as given, with no null check. A null collaborator therefore surfaces
     * only when some caller uses that field.
     */
    public LocationTracker(TrackerCallback callback, AcceptHandler acceptHandler, TrackerAction action, UpdateRequester updateRequester, ListenerAction listenerAction, TrackerBackend trackerBackend, LocationListenerBridge listenerBridge, TimeoutListener timeoutListener, LocationBackend locationBackend, CancelHandler cancelHandler, UpdateRemover updateRemover) {
        this.callback = callback;
        this.acceptHandler = acceptHandler;
        this.action = action;
        this.updateRequester = updateRequester;
        this.listenerAction = listenerAction;
        this.trackerBackend = trackerBackend;
        this.listenerBridge = listenerBridge;
        this.timeoutListener = timeoutListener;
        this.locationBackend = locationBackend;
        this.cancelHandler = cancelHandler;
        this.updateRemover = updateRemover;
    }
}
