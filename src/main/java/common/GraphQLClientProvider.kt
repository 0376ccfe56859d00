package common

import o.NetworkClient

/**
 * Creates the app's GraphQL client on the HTTP client.
 */
class GraphQLClientProvider {
    fun create(
        networkClient: NetworkClient,
        graphQLBaseUrl: String,
        appType: String,
        adapters: List<TypeAdapterBinding<*>>,
        useCachedClient: Boolean
    ): GraphQlClientProvider = GraphQlClientProvider(networkClient, graphQLBaseUrl, appType, adapters, useCachedClient)
}
