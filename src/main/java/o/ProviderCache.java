package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ProviderCache {
    private final Map<String, EndpointClient> cache = new HashMap<>();
    private final InstanceFactory<ClientConfig> factory;

    /**
     * Initialize ProviderCache with the factory passed to every created instance.
     */
    public ProviderCache(Context context, InstanceFactory<ClientConfig> factory) {
        this.factory = factory;
    }

    /**
     * Retrieve an instance from the cache, if unavailable create it
     * and cache it.
     */
    public EndpointClient get(String url) {
        // Checking and creating under one lock gives each url exactly one client, even with
        // concurrent callers.
        synchronized (this) {
            if (!cache.containsKey(url)) {
                cache.put(url, create(url));
            }
            return cache.get(url);
        }
    }

    /**
     * Overridable method for creating new instances.
     */
    protected EndpointClient create(String url) {
        // Every client shares the factory passed to the constructor.
        return new EndpointClient(factory, url);
    }
}
