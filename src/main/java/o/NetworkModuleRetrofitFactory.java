/*
 * Builds Retrofit by passing an addValues instance from the provider to the module's
 * provideRetrofit. That input is the type NetworkModuleRetrofitInputFactory produces, and a null
 * Retrofit throws instead of being returned.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory of the plug-in base's Retrofit, from its network module and what the module's
 * {@code values()} gives (o/ModulePluginCoreComponent).
 */
public final class NetworkModuleRetrofitFactory implements DaggerFactory<Retrofit> {
    private final NetworkModule module;
    private final Provider<addValues> valuesProvider;

    public NetworkModuleRetrofitFactory(NetworkModule module, Provider<addValues> valuesProvider) {
        this.module = module;
        this.valuesProvider = valuesProvider;
    }

    @Override
    public Retrofit get() {
        // Nothing is cached here: each get reads the provider and calls provideRetrofit again, so
        // a single shared instance has to come from whoever wraps this factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRetrofit(valuesProvider.get()));
    }

    /**
     * Under this name the static method only forwards to the constructor.
     */
    public static NetworkModuleRetrofitFactory Instrument(NetworkModule module, Provider<addValues> valuesProvider) {
        return new NetworkModuleRetrofitFactory(module, valuesProvider);
    }
}
