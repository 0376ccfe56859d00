package o

/** The name o/ gives a GraphQL operation's response (Apollo's Response). */
typealias ApiResponse<T> = com.apollographql.apollo.api.Response<T>
