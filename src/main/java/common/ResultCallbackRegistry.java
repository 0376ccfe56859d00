/*
 * Keeps one lazily created, shared registry that maps lifecycle objects to ResultCallback values;
 * the WeakHashMap drops an entry once its key is no longer strongly reachable.
 */
package common;

import java.util.WeakHashMap;

public final class ResultCallbackRegistry {

    private final WeakHashMap<Object, ResultCallback> cache = new WeakHashMap<>();
    private static ResultCallbackRegistry instance;

    ResultCallbackRegistry() {
    }

    public static ResultCallbackRegistry getInstance() {
        // Locking on the class object makes concurrent first calls create a single instance.
        synchronized (ResultCallbackRegistry.class) {
            if (instance == null) {
                instance = new ResultCallbackRegistry();
            }
            return instance;
        }
    }

    public ResultCallback get(final Object lifecycle) {
        return cache.get(lifecycle);
    }

    public void put(final Object lifecycle, final ResultCallback lifecycleDelegate) {
        cache.put(lifecycle, lifecycleDelegate);
    }

}
