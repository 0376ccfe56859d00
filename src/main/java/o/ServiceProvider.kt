package o

import com.app.dream11.core.factory.ServiceFactory
import common.ApiDataSource
import common.ApiService
import common.AppConfig
import common.AppService
import common.ConfigService
import common.EventService
import common.GraphQLRepository
import common.HttpClient
import common.IServiceProvider
import common.PlatformService
import common.PlatformServiceImpl

/**
 * The services that the app's view models and features reach the servers through: the client
 * config that the server handed out, the GraphQL APIs, the platform and the chat SDK's connection.
 */
open class ServiceProvider @JvmOverloads constructor(
    private val services: AppService,
    private val graphQLRepository: GraphQLRepository,
    private val platformService: PlatformService = PlatformServiceImpl(services.device, null),
    private val chatService: ChatService = ChatService(),
    private val givenEventServices: EventService? = null
) : IServiceProvider {
    override val eventServices: EventService by lazy { givenEventServices ?: EventService(services.device.context) }

    fun config(): AppConfig = services.config

    fun graphql(): GraphQL = GraphQL(graphQLRepository)

    override fun getApiService(): ApiService = ApiService(graphQLRepository)

    /** The app's server APIs. */
    val haptikSDK: ApiService
        get() = getApiService()

    override fun getAppService(): AppService = services

    override fun getPlatformService(): PlatformService = platformService

    override fun getSendbirdConnectionService(): ChatService = chatService

    /** The platform's services with the app's strings. */
    fun getPlatformServices(): PlatformServices = PlatformServices(platformService, services.device.context)

    fun getGameConfigService(): GameConfigManager = ServiceFactory.getInstance().gameConfigService.get()

    /** The link previews of the chat's messages (o/UrlPreviewRepository). */
    fun urlPreviewService(): UrlPreviewService = UrlPreviewService()

    fun getEventService(): EventService = eventServices

    /** The client config that the server handed out. */
    fun getRemoteConfig(): AppConfig = services.config

    /** The feature flags' holder (the analytics config). */
    fun getFeatureProvider(): common.AnalyticsConfig = common.Analytics.get().config

    /** The server APIs the repositories reach. */
    fun getDataSource(): ApiDataSource = ApiDataSource(graphQLRepository)

    /** The client config's switches. */
    fun getConfigStore(): AppService = services

    override val httpClient: HttpClient
        get() = services.httpClient

    override val configService: ConfigService by lazy { ConfigService(services) }

    /** What NetworkModule.provideServiceProvider builds the provider from. */
    class Options @JvmOverloads constructor(
        val appService: AppService,
        val graphQLRepository: GraphQLRepository,
        /** The app's platform service (ServiceModule's, which knows the activity in front). */
        val platformService: PlatformService,
        val eventService: EventService? = null
    )

    /** The GraphQL APIs by area. */
    class GraphQL(private val repository: GraphQLRepository) {
        fun socialApi(): GraphQLRepository = repository
    }
}

/** The provider's app service. */
val IServiceProvider.appService: AppService
    get() = getAppService()
