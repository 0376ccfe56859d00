package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for IApi that gives the module a lazy handle on Retrofit.
 */
public final class NetworkModuleApiFactory implements DaggerFactory {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> provider;

    @Override
    public Object get() {
        return getApi();
    }

    public NetworkModuleApiFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.networkModule = networkModule;
        this.provider = provider;
    }

    public IApi getApi() {
        // Because the module receives a Lazy, Retrofit is only obtained when the module
        // first asks for it.
        return create(this.networkModule, dagger.internal.DoubleCheck.lazy(this.provider));
    }

    public static NetworkModuleApiFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new NetworkModuleApiFactory(networkModule, provider);
    }

    /**
     * This overload returns the IApi itself, while the Provider overload returns a factory.
     */
    public static IApi create(NetworkModule networkModule, Lazy<Retrofit> lazy) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.valueOf(lazy));
    }
}
