package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery

/**
 * Maps the GraphQL response for unread count of a group to its data object.
 *
 * This object implements the `Function1` interface, allowing it to be used
 * as a lambda expression for mapping.
 */
object FetchUnreadCountOfAGroupQueryMapper :
  (Response<FetchUnreadCountOfAGroupQuery.Data>) -> FetchUnreadCountOfAGroupQuery.Data? {
  /**
   * Converts a `Response<FetchUnreadCountOfAGroupQuery.Data>` to a nullable
   * `FetchUnreadCountOfAGroupQuery.Data`. If the response has no data,
   * the result will be null.
   *
   * @param it The GraphQL response to be mapped.
   * @return The mapped `FetchUnreadCountOfAGroupQuery.Data` object, or null.
   */
  override fun invoke(it: Response<FetchUnreadCountOfAGroupQuery.Data>): FetchUnreadCountOfAGroupQuery.Data? {
    // Nothing beyond data() is read; the payload is neither checked nor defaulted, so a non-null
    // result may still hold fields the caller must check.
    return it.data()
  }
}
