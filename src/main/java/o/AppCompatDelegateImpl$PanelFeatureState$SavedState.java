package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

/**
 * Factory that builds a HorizontalChainReference from NetworkModule.
 */
public final class AppCompatDelegateImpl$PanelFeatureState$SavedState implements ProvisionFactory {
    private final NetworkModule module;
    private final Provider<BoolRes> resProvider;
    private final Provider<CoreRepository> valueProvider;

    @Override
    public Object get() {
        return create();
    }

    public AppCompatDelegateImpl$PanelFeatureState$SavedState(NetworkModule networkModule, Provider<BoolRes> provider, Provider<CoreRepository> provider2) {
        this.module = networkModule;
        this.resProvider = provider;
        this.valueProvider = provider2;
    }

    public HorizontalChainReference create() {
        // Both providers are queried on every call. The module receives the BoolRes first and the
        // repository second.
        return provideHorizontalChainReference(this.module, this.resProvider.get(), this.valueProvider.get());
    }

    public static AppCompatDelegateImpl$PanelFeatureState$SavedState create(NetworkModule networkModule, Provider<BoolRes> provider, Provider<CoreRepository> provider2) {
        return new AppCompatDelegateImpl$PanelFeatureState$SavedState(networkModule, provider, provider2);
    }

    public static HorizontalChainReference provideHorizontalChainReference(NetworkModule networkModule, BoolRes resUseCase, CoreRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideHorizontalChainReference(resUseCase, repository));
    }
}
