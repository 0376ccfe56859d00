/*
 * Factory that returns a NetworkDependency, not view models: each get call fetches a Context from
 * the provider and passes it to NetworkModule.provideNetworkDependency.
 */
package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class ViewModelsProvider implements ValueSupplier {
    private final NetworkModule networkModule;
    private final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        return createViewModels();
    }


    public ViewModelsProvider(NetworkModule networkModule2, Provider<Context> provider) {
        this.networkModule = networkModule2;
        this.contextProvider = provider;
    }

    public final NetworkDependency createViewModels() {
        // The Context is looked up again on every call, and nothing is cached here.
        return provideViewModels(this.networkModule, this.contextProvider.get());
    }

    public static ViewModelsProvider create(NetworkModule networkModule2, Provider<Context> provider) {
        return new ViewModelsProvider(networkModule2, provider);
    }

    public static NetworkDependency provideViewModels(NetworkModule networkModule2, Context context) {
        // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns
        // null, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule2.provideNetworkDependency(context));
    }
}
