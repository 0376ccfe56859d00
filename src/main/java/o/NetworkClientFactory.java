/*
 * Provision factory that turns a Device and an Infrastructure into a NetworkClient through
 * NetworkModule.createNetworkClient. get, create and the static helper all lead to that one call,
 * whose result is checked for null.
 */
package o;

import com.app.dream11.di.module.NetworkModule;
import common.Device;
import common.Infrastructure;

import javax.inject.Provider;

/**
 * Factory that builds a NetworkClient from NetworkModule.
 */
public final class NetworkClientFactory implements ProvisionFactory {
    private final NetworkModule module;
    private final Provider<Device> resProvider;
    private final Provider<Infrastructure> valueProvider;

    @Override
    public Object get() {
        return create();
    }

    public NetworkClientFactory(NetworkModule networkModule, Provider<Device> provider, Provider<Infrastructure> provider2) {
        this.module = networkModule;
        this.resProvider = provider;
        this.valueProvider = provider2;
    }

    public NetworkClient create() {
        // Both providers are queried on every call. The module receives the Device first and the
        // repository second.
        return provideHorizontalChainReference(this.module, this.resProvider.get(), this.valueProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static NetworkClientFactory create(NetworkModule networkModule, Provider<Device> provider, Provider<Infrastructure> provider2) {
        return new NetworkClientFactory(networkModule, provider, provider2);
    }

    public static NetworkClient provideHorizontalChainReference(NetworkModule networkModule, Device resUseCase, Infrastructure repository) {
        // checkNotNullFromProvides throws NullPointerException when createNetworkClient returns
        // null. Being static, the same check applies to values obtained without the providers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.createNetworkClient(resUseCase, repository));
    }
}
