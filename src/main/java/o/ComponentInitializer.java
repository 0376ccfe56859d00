/*
 * Resolves a Dependency from the registry during init and keeps it in a public field. Caching is
 * always allowed.
 */
package o;

import registry.ComponentRegistry;

public final class ComponentInitializer implements Initializer {
    public Dependency dependency;

    @Override
    public final void init(ComponentRegistry registry, ComponentRegistry.Scope scope) {
        dependency = registry.resolve(Dependency.class);
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }
}
