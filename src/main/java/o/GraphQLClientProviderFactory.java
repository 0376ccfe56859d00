/*
 * Provision factory for a GraphQLClientProvider. Each get or create call asks the Infrastructure
 * provider for a value and passes it to NetworkModule.provideFactory. This class keeps no result,
 * so whether one instance is shared depends on the provider and the module.
 */
package o;

import com.app.dream11.di.module.NetworkModule;
import common.GraphQLClientProvider;
import common.Infrastructure;

import javax.inject.Provider;

/**
 * Factory that builds a GraphQLClientProvider from NetworkModule and an Infrastructure.
 */
public final class GraphQLClientProviderFactory implements ProvisionFactory {
    private final NetworkModule module;
    private final Provider<Infrastructure> valueProvider;

    @Override
    public Object get() {
        return create();
    }

    public GraphQLClientProviderFactory(NetworkModule networkModule, Provider<Infrastructure> provider) {
        this.module = networkModule;
        this.valueProvider = provider;
    }

    public GraphQLClientProvider create() {
        return provideNetworkService(this.module, this.valueProvider.get());
    }

    public static GraphQLClientProviderFactory create(NetworkModule networkModule, Provider<Infrastructure> provider) {
        return new GraphQLClientProviderFactory(networkModule, provider);
    }

    /**
     * A null return from provideFactory makes checkNotNullFromProvides throw NullPointerException,
     * so a provider-less caller holding an Infrastructure gets the same check.
     */
    public static GraphQLClientProvider provideNetworkService(NetworkModule networkModule, Infrastructure repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideFactory(repository));
    }
}
