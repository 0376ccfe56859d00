package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery

/**
 * Maps the GraphQL response for dynamic contest chat cards to the `Data` object.
 *
 * This object implements the `Function1` interface, which takes a `Response<DynamicContestChatCardQuery.Data>`
 * and returns a `DynamicContestChatCardQuery.Data?`, the data contained in the response.
 */
object DynamicContestChatCardQueryMapper : (Response<DynamicContestChatCardQuery.Data>) -> DynamicContestChatCardQuery.Data? {
  override fun invoke(it: Response<DynamicContestChatCardQuery.Data>): DynamicContestChatCardQuery.Data? {
    // When the response holds no data this returns null, so callers cannot assume a card is always
    // present.
    return it.data()
  }
}
