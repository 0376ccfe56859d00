/*
 * Supplies Apollo clients to an ApolloGraphQlGateway executor. With useCachedClient, one lazily
 * built client on the base url serves every operation; otherwise each call builds a new client
 * whose url names the operation's kind, the app type and the operation. Every client uses the
 * network client's OkHttp instance and registers all type adapter bindings.
 */
package common

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import o.ApolloGraphQlGateway as ApolloOperationExecutor
import o.NetworkClient

class GraphQlClientProvider(
    private val networkClient: NetworkClient,
    private val graphQLBaseUrl: String,
    private val appType: String,
    private val listOfAdapter: List<TypeAdapterBinding<*>>,
    private val useCachedClient: Boolean
) {

    // Shared client on the base url, used when useCachedClient is set
    private val apolloClient: ApolloClient by lazy {
        val builder = ApolloClient.builder()
            .serverUrl(graphQLBaseUrl)
            .okHttpClient(networkClient.client())
        for (binding in listOfAdapter) {
            builder.addCustomTypeAdapter(binding.scalarType, binding.adapter)
        }
        builder.build()
    }

    /**
     * getApolloClient is passed for both client providers, so both follow the same caching rule.
     */
    fun <T : Throwable> createExecutor(errorMapper: (Throwable) -> T): ApolloOperationExecutor<T> =
        ApolloOperationExecutor(this::getApolloClient, this::getApolloClient, errorMapper)

    fun getApolloClient(operation: Operation<*, *, *>): ApolloClient {
        if (useCachedClient) {
            return apolloClient
        }
        // The url for base url B, app type a and a Mutation with path segment s is B/mutation/a/s.
        val serverUrl = operationPath(operation)
        val builder = ApolloClient.builder()
            .serverUrl(serverUrl)
            .okHttpClient(networkClient.client())
        for (binding in listOfAdapter) {
            builder.addCustomTypeAdapter(binding.scalarType, binding.adapter)
        }
        return builder.build()
    }

    fun operationPath(operation: Operation<*, *, *>): String {
        val kind = operationKind(operation)
        val name = UrlPaths.toPathSegment(operation.javaClass.simpleName)
        return "$graphQLBaseUrl/$kind/$appType/$name"
    }

    /**
     * Any operation that is not a Mutation, subscriptions included, is placed under query.
     */
    private fun operationKind(operation: Operation<*, *, *>): String =
        if (operation is Mutation) "mutation" else "query"
}
