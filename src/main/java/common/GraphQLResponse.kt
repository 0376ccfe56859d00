package common

import com.apollographql.apollo.api.Response

/**
 * A whole GraphQL answer (data and errors): Apollo's Response.
 */
typealias GraphQLResponse<T> = Response<T>
