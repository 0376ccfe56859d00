package common

/**
 * Reads the app's GraphQL data through its client for the device.
 */
class GraphQLRepositoryImpl(
    private val graphQLClient: GraphQlClientProvider,
    private val device: Device
) : GraphQLRepository
