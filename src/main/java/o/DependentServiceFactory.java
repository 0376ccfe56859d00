/*
 * Factory that supplies a DependentService from the network module's provider method. get wraps
 * the injected Provider with LazyProviders.toLazy and passes it with the module to resolve.
 * provideInstance and get both go through that same path on every call.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class DependentServiceFactory implements InstanceFactory {
    private final NetworkModule module;
    private final Provider<ServiceDependency> provider;

    @Override // common.InstanceFactory
    public Object provideInstance() {
        return get();
    }

    public DependentServiceFactory(NetworkModule networkModule, Provider<ServiceDependency> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public DependentService get() {
        return resolve(this.module, LazyProviders.toLazy(this.provider));
    }

    public static DependentServiceFactory create(NetworkModule networkModule, Provider<ServiceDependency> provider) {
        return new DependentServiceFactory(networkModule, provider);
    }

    public static DependentService resolve(NetworkModule networkModule, Lazy<ServiceDependency> lazy) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideDependentService(lazy));
    }
}
