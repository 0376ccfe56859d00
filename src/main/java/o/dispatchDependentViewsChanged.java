package o;

/**
 * Listener called with one message for each event.
 */
public interface dispatchDependentViewsChanged {
    public void onEvent(drawChild message);
}
