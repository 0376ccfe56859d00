/*
 * Keeps one process-wide concurrent map from Integer keys to Resource objects. getRegistry returns
 * that live map itself, so callers read and write it directly.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class ResourceRegistry {
    public static final ResourceRegistry INSTANCE = new ResourceRegistry();
    private static final ConcurrentHashMap<Integer, Resource> resources;

    static {
        resources = new ConcurrentHashMap<>();
    }

    private ResourceRegistry() {
    }

    public static ConcurrentHashMap<Integer, Resource> getRegistry() {
        return resources;
    }
}
