package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery

/**
 * Mapper for converting the response of the `ReactionUserDetailsQuery` into a nullable
 * [ReactionUserDetailsQuery.Data] object.
 *
 * This object implements the `Function1` interface, which allows it to be used as a lambda
 * function. It extracts the `Data` from the GraphQL response and returns it, or null
 * if the response has no data.
 */
object ReactionUserDetailsQueryMapper : (Response<ReactionUserDetailsQuery.Data>) -> ReactionUserDetailsQuery.Data? {
  /**
   * Maps the GraphQL response to the `ReactionUserDetailsQuery.Data` object.
   *
   * @param it The GraphQL [Response] containing the query result.
   * @return The [ReactionUserDetailsQuery.Data] object, or `null` if the response has no data.
   */
  override fun invoke(it: Response<ReactionUserDetailsQuery.Data>): ReactionUserDetailsQuery.Data? {
    // Only data() decides the result; whatever else the response carries is dropped here, so
    // callers needing more than the payload must use the response directly.
    return it.data()
  }
}
