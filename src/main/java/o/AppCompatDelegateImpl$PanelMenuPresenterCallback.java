package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

/**
 * Factory for an ApiClient built from a network service, a HorizontalChainReference and a BoolRes.
 */
public final class AppCompatDelegateImpl$PanelMenuPresenterCallback implements ProvisionFactory {
    private final NetworkModule module;
    private final Provider<NetworkService> gcfProvider;
    private final Provider<HorizontalChainReference> referenceProvider;
    private final Provider<BoolRes> resProvider;

    @Override
    public Object get() {
        return create();
    }

    public AppCompatDelegateImpl$PanelMenuPresenterCallback(NetworkModule networkModule, Provider<NetworkService> provider, Provider<HorizontalChainReference> provider2, Provider<BoolRes> provider3) {
        this.module = networkModule;
        this.gcfProvider = provider;
        this.referenceProvider = provider2;
        this.resProvider = provider3;
    }

    public ApiClient create() {
        // All three providers are queried on every create, in the order the module method takes
        // them.
        return provideKeyCycle(this.module, this.gcfProvider.get(), this.referenceProvider.get(), this.resProvider.get());
    }

    public static AppCompatDelegateImpl$PanelMenuPresenterCallback create(NetworkModule networkModule, Provider<NetworkService> provider, Provider<HorizontalChainReference> provider2, Provider<BoolRes> provider3) {
        return new AppCompatDelegateImpl$PanelMenuPresenterCallback(networkModule, provider, provider2, provider3);
    }

    public static ApiClient provideKeyCycle(NetworkModule networkModule, NetworkService networkService, HorizontalChainReference referenceManager, BoolRes resUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideKeyCycle(networkService, referenceManager, resUseCase));
    }
}
