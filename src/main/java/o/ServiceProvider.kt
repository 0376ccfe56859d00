package o

import common.ApiService
import common.AppConfig
import common.AppService
import common.GraphQLRepository
import common.IServiceProvider
import common.PlatformService
import common.PlatformServiceImpl

/**
 * The services that the app's view models and features reach the servers through: the client
 * config that the server handed out, the GraphQL APIs, the platform and the chat SDK's connection.
 */
open class ServiceProvider @JvmOverloads constructor(
    private val appService: AppService,
    private val graphQLRepository: GraphQLRepository,
    private val platformService: PlatformService = PlatformServiceImpl(appService.device, null),
    private val chatService: ChatService = ChatService()
) : IServiceProvider {
    fun config(): AppConfig = appService.config

    fun graphql(): GraphQL = GraphQL(graphQLRepository)

    override fun getApiService(): ApiService = ApiService(graphQLRepository)

    override fun getAppService(): AppService = appService

    override fun getPlatformService(): PlatformService = platformService

    override fun getSendbirdConnectionService(): ChatService = chatService

    /** What NetworkModule.provideServiceProvider builds the provider from. */
    class Options(val appService: AppService, val graphQLRepository: GraphQLRepository)

    /** The GraphQL APIs by area. */
    class GraphQL(private val repository: GraphQLRepository) {
        fun socialApi(): GraphQLRepository = repository
    }
}
