package common

import o.ApolloGraphQlGateway

/**
 * Runs the app's queries and mutations: the Apollo gateway that the client creates, with its
 * errors handed on as they are.
 */
typealias GraphQLCommunicator = ApolloGraphQlGateway<Throwable>
