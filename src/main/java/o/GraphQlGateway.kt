package o

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/**
 * Runs GraphQL operations as Rx streams of their responses.
 */
interface GraphQlGateway {
  fun <T> query(query: Query<*, T, *>): Observable<Response<T>>

  fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>>

  fun <T> reactQuery(query: Query<*, T, *>): Observable<Response<T>>
}
