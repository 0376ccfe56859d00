/*
 * Dagger-style factory that builds a new InjectedService on each get() from eight injected
 * providers. Seven providers are resolved with get() each time a service is built. The
 * ParcelCompat provider instead goes through LazyProviders.lazy and reaches the service as a Lazy,
 * so its value is not requested here. create and newInstance are static entry points mirroring the
 * constructor and the service constructor.
 */
package o;

import dagger.Lazy;

import javax.inject.Provider;

public final class DatagramSocketWrapper$DatagramSocketImplWrapper implements ProviderFactory {
    private final Provider<TrafficStatsCompat> compatProvider;
    private final Provider<UserHandleCompat$Api24Impl> implProvider;
    private final Provider<ServiceConfig> configProvider;
    private final Provider<ServiceHost> hostProvider;
    private final Provider<BundleKt> bundleProvider;
    private final Provider<ServiceTimer> timerProvider;
    private final Provider<ServiceStore> storeProvider;
    private final Provider<ParcelCompat> parcelProvider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Parameters arrive in host, impl, config, timer, store, bundle, compat, parcel order, which
     * differs from the field declaration order. Callers of this constructor and of create must
     * follow the parameter order.
     */
    public DatagramSocketWrapper$DatagramSocketImplWrapper(Provider<ServiceHost> hostProvider, Provider<UserHandleCompat$Api24Impl> implProvider, Provider<ServiceConfig> configProvider, Provider<ServiceTimer> timerProvider, Provider<ServiceStore> storeProvider, Provider<BundleKt> bundleProvider, Provider<TrafficStatsCompat> compatProvider, Provider<ParcelCompat> parcelProvider) {
        this.hostProvider = hostProvider;
        this.implProvider = implProvider;
        this.configProvider = configProvider;
        this.timerProvider = timerProvider;
        this.storeProvider = storeProvider;
        this.bundleProvider = bundleProvider;
        this.compatProvider = compatProvider;
        this.parcelProvider = parcelProvider;
    }

    public InjectedService provide() {
        // Providers are called in the same order as the service constructor's parameters, so any
        // side effects of resolving them happen in that order.
        return newInstance(this.hostProvider.get(), this.implProvider.get(), this.configProvider.get(), this.timerProvider.get(), this.storeProvider.get(), this.bundleProvider.get(), this.compatProvider.get(), LazyProviders.lazy(this.parcelProvider));
    }

    public static DatagramSocketWrapper$DatagramSocketImplWrapper create(Provider<ServiceHost> hostProvider, Provider<UserHandleCompat$Api24Impl> implProvider, Provider<ServiceConfig> configProvider, Provider<ServiceTimer> timerProvider, Provider<ServiceStore> storeProvider, Provider<BundleKt> bundleProvider, Provider<TrafficStatsCompat> compatProvider, Provider<ParcelCompat> parcelProvider) {
        return new DatagramSocketWrapper$DatagramSocketImplWrapper(hostProvider, implProvider, configProvider, timerProvider, storeProvider, bundleProvider, compatProvider, parcelProvider);
    }

    public static InjectedService newInstance(ServiceHost host, UserHandleCompat$Api24Impl impl, ServiceConfig config, ServiceTimer timer, ServiceStore store, BundleKt bundle, TrafficStatsCompat compat, Lazy<ParcelCompat> lazy) {
        return new InjectedService(host, impl, config, timer, store, bundle, compat, lazy);
    }
}
