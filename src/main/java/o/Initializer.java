package o;

import registry.ComponentRegistry;

/**
 * Set up by a component registry in a scope ({@code o/ComponentInitializer}); whether the registry
 * may keep what it set up.
 */
public interface Initializer {
    void init(ComponentRegistry registry, ComponentRegistry.Scope scope);

    boolean isCachingAllowed();
}
