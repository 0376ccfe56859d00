/*
 * Factory that builds a ServiceProvider by passing an Options object to the network module. get
 * calls provider.get() on every request, so the Options used each time depend on how that provider
 * is scoped.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class ServiceProviderFactory implements InstanceFactory {
    private final NetworkModule module;
    private final Provider<ServiceProvider.Options> provider;

    @Override // common.InstanceFactory
    public Object provideInstance() {
        return get();
    }

    public ServiceProviderFactory(NetworkModule networkModule, Provider<ServiceProvider.Options> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public ServiceProvider get() {
        return resolve(this.module, this.provider.get());
    }

    public static ServiceProviderFactory create(NetworkModule networkModule, Provider<ServiceProvider.Options> provider) {
        return new ServiceProviderFactory(networkModule, provider);
    }

    public static ServiceProvider resolve(NetworkModule networkModule, ServiceProvider.Options options) {
        // If the module returns null, checkNotNullFromProvides throws instead of returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideServiceProvider(options));
    }
}
