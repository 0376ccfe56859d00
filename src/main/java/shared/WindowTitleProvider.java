/*
 * Builds a WindowTitle by giving NetworkModule a NetworkModels and a NetworkParams, both taken
 * from their providers on each request. The constructor and create only store the module and the
 * two providers. get and getWindowTitle both go through the static provideWindowTitle.
 */
package shared;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class WindowTitleProvider implements ValueFactory {
    private final NetworkModule module;
    private final Provider<NetworkModels> modelsProvider;
    private final Provider<NetworkParams> paramsProvider;

    public static WindowTitle provideWindowTitle(NetworkModule networkModule,
                                                 NetworkModels models,
                                                 NetworkParams params) {
        // checkNotNullFromProvides throws if the module returns null, so callers never get a null
        // title.
        return Preconditions.checkNotNullFromProvides(networkModule.provideWindowTitle(models, params));
    }

    public static WindowTitleProvider create(NetworkModule networkModule,
                                             Provider<NetworkModels> provider,
                                             Provider<NetworkParams> provider2) {
        return new WindowTitleProvider(networkModule, provider, provider2);
    }

    public WindowTitleProvider(NetworkModule networkModule,
                               Provider<NetworkModels> provider,
                               Provider<NetworkParams> provider2) {
        this.module = networkModule;
        this.modelsProvider = provider;
        this.paramsProvider = provider2;
    }

    /**
     * The untyped factory entry point, which returns the same value as getWindowTitle.
     */
    @Override
    public Object get() {
        return getWindowTitle();
    }

    /**
     * Calls models before params on every request and keeps no result between calls.
     */
    public WindowTitle getWindowTitle() {
        return provideWindowTitle(this.module,
                this.modelsProvider.get(),
                this.paramsProvider.get());
    }
}
