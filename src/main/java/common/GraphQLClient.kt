package common

/**
 * The app's GraphQL client: the client provider that builds the Apollo clients and the gateway
 * that runs operations through them.
 */
typealias GraphQLClient = GraphQlClientProvider
