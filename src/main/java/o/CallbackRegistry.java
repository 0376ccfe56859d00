package o;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A {@link LifecycleCallback} that delegates to registered callbacks.
 *
 * <p>Callbacks are held weakly, so they do not need to be unregistered.
 */
public final class CallbackRegistry implements LifecycleCallback {

    /**
     * Held in a WeakHashMap-backed set, so an entry disappears once nothing else references the
     * callback, and an equal callback is stored only once.
     */
    private final Set<LifecycleTarget<?>> mCallbacks =
            Collections.newSetFromMap(new WeakHashMap<LifecycleTarget<?>, Boolean>());

    /**
     * Registers a callback. It is automatically unregistered when it gets garbage collected.
     *
     * @param callback to register.
     */
    public void register(LifecycleTarget<?> callback) {
        // Registering an already registered callback leaves one entry, so a single unregister
        // removes it.
        mCallbacks.add(callback);
    }

    /**
     * Unregisters a callback.
     *
     * @param callback to unregister.
     */
    public void unregister(LifecycleTarget<?> callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void onStart() {
        // Each lifecycle event goes to every currently registered callback, in no defined order.
        for (LifecycleTarget<?> callback : CollectionUtil.toList(mCallbacks)) {
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleTarget<?> callback : CollectionUtil.toList(mCallbacks)) {
            callback.onStop();
        }
    }

    @Override
    public void onResume() {
        for (LifecycleTarget<?> callback : CollectionUtil.toList(mCallbacks)) {
            callback.onResume();
        }
    }

    /**
     * @return List of callbacks.
     */
    public List<LifecycleTarget<?>> getCallbacks() {
        return CollectionUtil.toList(mCallbacks);
    }

    public void clear() {
        mCallbacks.clear();
    }
}
