/*
 * Dependency-injection factory that builds a ContextualService from an Android Context and a
 * ServiceDependency, each supplied by its own Provider. get delegates to provide, which asks both
 * providers again on every call and hands the results to newInstance, so each call yields a new
 * service.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class ContextualServiceFactory implements ObjectFactory {
    private final Provider<Context> contextProvider;
    private final Provider<ServiceDependency> instanceProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ContextualServiceFactory(Provider<Context> provider, Provider<ServiceDependency> provider2) {
        this.contextProvider = provider;
        this.instanceProvider = provider2;
    }

    public ContextualService provide() {
        return newInstance(this.contextProvider.get(), this.instanceProvider.get());
    }

    public static ContextualServiceFactory create(Provider<Context> provider, Provider<ServiceDependency> provider2) {
        return new ContextualServiceFactory(provider, provider2);
    }

    /**
     * The dependency is cast to ServiceDependency, so any other object type fails with
     * ClassCastException.
     */
    public static ContextualService newInstance(Context context, Object dependency) {
        return new ContextualService(context, (ServiceDependency) dependency);
    }
}
