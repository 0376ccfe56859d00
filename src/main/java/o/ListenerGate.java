/*
 * Listener registry that tracks whether it has any listeners. It calls onActive when the first one
 * arrives and onInactive when the last one leaves, so subclasses can start and stop work on
 * demand.
 */
package o;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ListenerGate extends NetworkListenerRegistry {
    /**
     * A HashSet, so adding the same listener twice keeps one entry and triggers no second
     * onActive.
     */
    private final Set<NetworkListenerRegistry.Listener> listeners = new HashSet();
    private boolean active = false;

    @Override // o.NetworkListenerRegistry
    public void addListener(NetworkListenerRegistry.Listener listener) {
        this.listeners.add(listener);
        updateActive();
    }

    @Override // o.NetworkListenerRegistry
    public void removeListener(NetworkListenerRegistry.Listener listener) {
        this.listeners.remove(listener);
        updateActive();
    }

    private void updateActive() {
        if (!this.active && !this.listeners.isEmpty()) {
            onActive();
            this.active = true;
        } else if (this.active && this.listeners.isEmpty()) {
            onInactive();
            this.active = false;
        }
    }

    protected void notifyListeners(NetworkListenerRegistry.Event event) {
        // Delivery order follows HashSet iteration, not the order in which listeners were added.
        Iterator<NetworkListenerRegistry.Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEvent(event);
        }
    }

    protected abstract void onActive();

    protected abstract void onInactive();
}
