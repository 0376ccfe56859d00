/*
 * Provision factory that combines three upstream values into a GraphQlClientProvider through
 * NetworkModule.provideGraphQLClient. create asks its three providers once each, in the order
 * GraphQLClientProvider, NetworkClient, Device, and the static provideKeyCycle applies the null
 * check. The input type GraphQLClientProvider and the output type GraphQlClientProvider differ
 * only in letter case and are separate types.
 */
package o;

import com.app.dream11.di.module.NetworkModule;
import common.Device;
import common.GraphQLClientProvider;
import common.GraphQlClientProvider;

import javax.inject.Provider;

/**
 * Factory for the GraphQL client built from the client provider, a NetworkClient and a Device.
 */
public final class GraphQlClientFactory implements ProvisionFactory {
    private final NetworkModule module;
    private final Provider<GraphQLClientProvider> gcfProvider;
    private final Provider<NetworkClient> referenceProvider;
    private final Provider<Device> resProvider;

    @Override
    public Object get() {
        return create();
    }

    public GraphQlClientFactory(NetworkModule networkModule, Provider<GraphQLClientProvider> provider, Provider<NetworkClient> provider2, Provider<Device> provider3) {
        this.module = networkModule;
        this.gcfProvider = provider;
        this.referenceProvider = provider2;
        this.resProvider = provider3;
    }

    public GraphQlClientProvider create() {
        // All three providers are queried on every call and nothing is cached here, so any reuse
        // of instances comes from the providers themselves.
        return provideKeyCycle(this.module, this.gcfProvider.get(), this.referenceProvider.get(), this.resProvider.get());
    }

    public static GraphQlClientFactory create(NetworkModule networkModule, Provider<GraphQLClientProvider> provider, Provider<NetworkClient> provider2, Provider<Device> provider3) {
        return new GraphQlClientFactory(networkModule, provider, provider2, provider3);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideGraphQLClient returns null.
     * The argument order must match the module method: client provider, network client, then
     * device.
     */
    public static GraphQlClientProvider provideKeyCycle(NetworkModule networkModule, GraphQLClientProvider networkService, NetworkClient referenceManager, Device resUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideGraphQLClient(networkService, referenceManager, resUseCase));
    }
}
