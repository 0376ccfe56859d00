/*
 * Builds the app's services for a ServiceFactory from a CoreComponent, a NetworkModule and a
 * ServiceModule. The Builder takes the three parts and build checks that all are set. The
 * constructor only wraps each service's recipe in a DoubleCheck provider, so nothing is made until
 * a provider is first read, and each provider then keeps its first result. inject hands the
 * factory Lazy wrappers over those providers, and services reach the ones they depend on through
 * the same fields, so a dependent gets the same instance the factory does.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

import common.AppService;
import common.CoreComponent;
import common.Device;
import common.EventService;
import common.EventServicesManager;
import common.HttpClient;
import common.PlatformService;
import common.VerifyOtpRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;
import common.ExponentialWithJitterBackoffPolicy;

/**
 * The service component of ServiceFactory: the services of NetworkModule and ServiceModule, each
 * built once, on first use.
 */
public final class DaggerAppComponent {
    /**
     * device, graphQLRepository and webSocket are not handed to the factory; only other providers
     * read them.
     */
    private final Provider<Device> device;
    private final Provider<VerifyOtpRepository> graphQLRepository;
    private final Provider<HttpClient> httpClient;
    private final Provider<AppService> appService;
    private final Provider<PlatformService> platformService;
    private final Provider<EventServicesManager> eventServicesManager;
    private final Provider<EventService> eventService;
    private final Provider<DeviceService> deviceService;
    private final Provider<ExperimentService> experimentService;
    private final Provider<ChatService> chatService;
    private final Provider<ExternalService> externalService;
    private final Provider<GameConfigManager> gameConfigService;
    private final Provider<UrlPreviewService> urlPreviewService;
    private final Provider<ServiceProvider> serviceProvider;
    private final Provider<ApolloClient> webSocket;
    private final Provider<common.SubscriptionManager> subscriptionManager;
    private final Provider<ApiCacheManager> apiCacheManager;

    /**
     * Assignment order matters here: a lambda may name only final fields already assigned above
     * it, so a new provider must come after every provider it reads.
     */
    private DaggerAppComponent(CoreComponent coreComponent, NetworkModule networkModule, ServiceModule serviceModule) {
        device = DoubleCheck.provider(() -> networkModule.provideDevice(networkModule.getAppContext()));
        // On first read this builds a GraphQL client from the module's factory, a network client
        // and the device, then the repository over it; the three device.get() calls return the one
        // cached Device.
        graphQLRepository = DoubleCheck.provider(() -> networkModule.provideGraphQLRepository(networkModule.provideGraphQLClient(
                networkModule.provideFactory(coreComponent.getInfrastructure()),
                networkModule.createNetworkClient(device.get(), coreComponent.getInfrastructure()), device.get()), device.get()));
        // The HttpClient gets Lazy wrappers nested three deep, so making it makes no network
        // client, socket factory or interface; each layer is built only when the layer above it is
        // first read.
        httpClient = DoubleCheck.provider(() -> new HttpClient(
                DoubleCheck.lazy(() -> networkModule.provideHttpInterface(
                        DoubleCheck.lazy(() -> networkModule.provideWebSocketFactory(
                                DoubleCheck.lazy(() -> networkModule.createNetworkClient(device.get(), coreComponent.getInfrastructure())))))),
                lazy(graphQLRepository)));
        appService = DoubleCheck.provider(() -> serviceModule.provideAppService(lazy(httpClient), lazy(device)));
        platformService = DoubleCheck.provider(() -> serviceModule.providePlatformService(lazy(device)));
        eventServicesManager = DoubleCheck.provider(() -> serviceModule.provideEventServicesManager(lazy(device), lazy(appService), lazy(httpClient)));
        // Read from the cached manager, so this event service belongs to the same manager instance
        // that eventServicesManager yields.
        eventService = DoubleCheck.provider(() -> eventServicesManager.get().getEventService());
        deviceService = DoubleCheck.provider(DeviceService::new);
        experimentService = DoubleCheck.provider(() -> new app.ExperimentServiceHolder(device.get(), httpClient.get()).getExperimentService());
        chatService = DoubleCheck.provider(ChatService::new);
        externalService = DoubleCheck.provider(ExternalService::new);
        gameConfigService = DoubleCheck.provider(() -> new GameConfigManager(httpClient.get(),
                new ResourceProvider(networkModule.getAppContext()), device.get().getDatabase()));
        urlPreviewService = DoubleCheck.provider(UrlPreviewService::new);
        // ServiceProviderFactory.create runs while the constructor runs, because a bound method
        // reference evaluates its receiver at once; only get waits for the first read, and the
        // Options lambda with its four services waits with it.
        serviceProvider = DoubleCheck.provider(ServiceProviderFactory.create(networkModule,
                () -> new ServiceProvider.Options(appService.get(), graphQLRepository.get(), platformService.get(), eventService.get()))::get);
        webSocket = DoubleCheck.provider(() -> networkModule.provideWebSocket(networkModule.getAppContext()));
        subscriptionManager = DoubleCheck.provider(() -> networkModule.provideSubscriptionClient(webSocket.get(),
                new ExponentialWithJitterBackoffPolicy()));
        apiCacheManager = DoubleCheck.provider(() -> networkModule.provideApiCacheManager(appService.get(),
                com.app.dream11.model.DataHolderFactory.getInstance().getProvider()));
    }

    /**
     * The providers already cache their result, so this wrapper only defers the get until the Lazy
     * is first read.
     */
    private static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes fresh Lazy wrappers, but they wrap the same cached providers, so a second
     * call or a second factory receives the same service instances. The factory's device field is
     * given deviceService, not the Device provider.
     */
    public void inject(ServiceFactory factory) {
        factory.device = lazy(deviceService);
        factory.platformService = lazy(platformService);
        factory.eventServices = lazy(eventService);
        factory.experimentServices = lazy(experimentService);
        factory.httpClient = lazy(httpClient);
        factory.eventServicesManager = lazy(eventServicesManager);
        factory.chatService = lazy(chatService);
        factory.externalServices = lazy(externalService);
        factory.appService = lazy(appService);
        factory.gameConfigService = lazy(gameConfigService);
        factory.urlPreviewService = lazy(urlPreviewService);
        factory.serviceProvider = lazy(serviceProvider);
        factory.subscriptionManager = lazy(subscriptionManager);
        factory.apiCacheManager = lazy(apiCacheManager);
    }

    public static final class Builder {
        private CoreComponent coreComponent;
        private NetworkModule networkModule;
        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * Each setter rejects null at once through checkNotNull; setting a part twice keeps the
         * last value.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        /**
         * Throws IllegalStateException for the first part not set, before any provider is created.
         */
        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            return new DaggerAppComponent(coreComponent, networkModule, serviceModule);
        }
    }
}
