package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery

/**
 * Maps the GraphQL response for the message request count query to its data object.
 *
 * This object implements the `Function1` interface, allowing it to be used as a lambda function
 * to transform a `Response<MessageRequestCountQuery.Data>` into a `MessageRequestCountQuery.Data`.
 * It returns null if the response has no data.
 */
object MessageRequestCountQueryMapper : (Response<MessageRequestCountQuery.Data>) -> MessageRequestCountQuery.Data? {
  /**
   * Invokes the mapping function.
   *
   * @param it The GraphQL response object.
   * @return The mapped `MessageRequestCountQuery.Data` object, or `null` if the response has no data.
   */
  override fun invoke(it: Response<MessageRequestCountQuery.Data>): MessageRequestCountQuery.Data? {
    // A non-null result only means data was present; nothing inside it is checked or defaulted, so
    // callers must handle its fields themselves.
    return it.data()
  }
}
