/*
 * Listener that ignores both its constructor arguments and every value it receives.
 */
package app;

public final class NoOpValueListener implements ValueCallbacks.Listener {
    public NoOpValueListener(ListenerRegistry.Key key, Object obj, long j) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
