/*
 * Builds the network client on each get call by passing an IApi, taken from the provider at that
 * moment, to the module's provideNetworkClient. A null result throws instead of being returned.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import javax.inject.Provider;

/**
 * Factory of the plug-in base's network client, from its network module and its API
 * (o/ModulePluginCoreComponent).
 */
public final class NetworkModuleClientFactory implements DaggerFactory<Motion$1> {
    private final NetworkModule module;
    private final Provider<IApi> apiProvider;

    public NetworkModuleClientFactory(NetworkModule module, Provider<IApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Motion$1 get() {
        // The IApi provider is read only here, so the API is obtained no earlier than the first
        // request for a client, and again on every later call.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNetworkClient(apiProvider.get()));
    }

    public static NetworkModuleClientFactory values(NetworkModule module, Provider<IApi> apiProvider) {
        return new NetworkModuleClientFactory(module, apiProvider);
    }
}
