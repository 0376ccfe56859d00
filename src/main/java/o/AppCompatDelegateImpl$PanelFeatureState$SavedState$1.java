package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

/**
 * Factory that builds a NetworkService from NetworkModule and a CoreRepository.
 */
public final class AppCompatDelegateImpl$PanelFeatureState$SavedState$1 implements ProvisionFactory {
    private final NetworkModule module;
    private final Provider<CoreRepository> valueProvider;

    @Override
    public Object get() {
        return create();
    }

    public AppCompatDelegateImpl$PanelFeatureState$SavedState$1(NetworkModule networkModule, Provider<CoreRepository> provider) {
        this.module = networkModule;
        this.valueProvider = provider;
    }

    public NetworkService create() {
        // The repository provider is queried on every call. Whether each call gets a new or a
        // shared repository is up to that provider.
        return provideNetworkService(this.module, this.valueProvider.get());
    }

    public static AppCompatDelegateImpl$PanelFeatureState$SavedState$1 create(NetworkModule networkModule, Provider<CoreRepository> provider) {
        return new AppCompatDelegateImpl$PanelFeatureState$SavedState$1(networkModule, provider);
    }

    public static NetworkService provideNetworkService(NetworkModule networkModule, CoreRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideNetworkService(repository));
    }
}
