/*
 * Builds InjectedService objects from two injected providers. get delegates to provide, which asks
 * each provider for a store and a config on every call and passes them to newInstance. The static
 * create and newInstance give the same objects without holding a factory instance.
 */
package o;

import javax.inject.Provider;

public final class InjectedServiceFactory implements InstanceFactory {
    private final Provider<ServiceConfig> configProvider;
    private final Provider<ServiceStore> storeProvider;

    /**
     * The constructor takes the store provider first and the config provider second, the reverse
     * of the field order.
     */
    public InjectedServiceFactory(Provider<ServiceStore> provider, Provider<ServiceConfig> provider2) {
        this.storeProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public Object get() {
        return provide();
    }

    public InjectedService provide() {
        return newInstance(this.storeProvider.get(), this.configProvider.get());
    }

    public static InjectedServiceFactory create(Provider<ServiceStore> provider, Provider<ServiceConfig> provider2) {
        return new InjectedServiceFactory(provider, provider2);
    }

    public static InjectedService newInstance(ServiceStore store, ServiceConfig config) {
        return new InjectedService(store, config);
    }
}
