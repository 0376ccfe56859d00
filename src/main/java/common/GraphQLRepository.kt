package common

/**
 * The app's GraphQL data.
 */
interface GraphQLRepository
