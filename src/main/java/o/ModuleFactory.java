/*
 * Supplies a ServiceApi by asking the ServiceModule to build one. provide wraps the AppDependency
 * and GzipDependency providers as dagger Lazy handles before calling proxyProvide, so the module
 * gets handles to resolve rather than ready instances. The module's result passes through
 * checkNotNull before it is returned. get delegates to provide, and the static create and
 * proxyProvide allow the same steps without an existing factory.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ModuleFactory implements BindingFactory {
    private final Provider<AppDependency> firstProvider;
    private final ServiceModule serviceModule;
    private final Provider<GzipDependency> secondProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ModuleFactory(ServiceModule serviceModule, Provider<AppDependency> provider, Provider<GzipDependency> provider2) {
        this.serviceModule = serviceModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public ServiceApi provide() {
        return proxyProvide(this.serviceModule, LazyProviders.toLazy(this.firstProvider), LazyProviders.toLazy(this.secondProvider));
    }

    public static ModuleFactory create(ServiceModule serviceModule, Provider<AppDependency> provider, Provider<GzipDependency> provider2) {
        return new ModuleFactory(serviceModule, provider, provider2);
    }

    public static ServiceApi proxyProvide(ServiceModule instance, Lazy<AppDependency> app, Lazy<GzipDependency> gzip) {
        return common.Preconditions.checkNotNull(instance.provideServiceApi(app, gzip));
    }
}
