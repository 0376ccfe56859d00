package o

import common.AppConfig
import common.AppService
import common.GraphQLRepository
import common.IServiceProvider

/**
 * The services that the app's view models reach the servers through: the client config that the
 * server handed out and the GraphQL APIs.
 */
open class ServiceProvider(
    private val appService: AppService,
    private val graphQLRepository: GraphQLRepository
) : IServiceProvider {
    fun config(): AppConfig = appService.config

    fun graphql(): GraphQL = GraphQL(graphQLRepository)

    /** What NetworkModule.provideServiceProvider builds the provider from. */
    class Options(val appService: AppService, val graphQLRepository: GraphQLRepository)

    /** The GraphQL APIs by area. */
    class GraphQL(private val repository: GraphQLRepository) {
        fun socialApi(): GraphQLRepository = repository
    }
}
