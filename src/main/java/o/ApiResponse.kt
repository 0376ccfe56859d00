package o

/** A GraphQL operation's response (Apollo's Response). */
typealias ApiResponse<T> = com.apollographql.apollo.api.Response<T>
