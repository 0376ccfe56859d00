package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery

/**
 * IsUserBannedFromChatQuery mapper.
 * This mapper extracts the `IsUserBannedFromChatQuery.Data` from the API response.
 */
object IsUserBannedFromChatQueryMapper : (Response<IsUserBannedFromChatQuery.Data>) -> IsUserBannedFromChatQuery.Data? {

  /**
   * Invokes the mapper to transform the API response to the required data format.
   * Extracts the data from the response, returning null if the response has no data.
   */
  override fun invoke(it: Response<IsUserBannedFromChatQuery.Data>): IsUserBannedFromChatQuery.Data? {
    // A null result means no data arrived; callers should not read it as a negative answer.
    return it.data()
  }
}
