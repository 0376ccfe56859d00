package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery

/**
 * Maps the GraphQL response to the data object for DM chat cards.
 *
 * This object implements the `Function1` interface, allowing it to be used as a function
 * that transforms a `Response<DMChatCardDataQuery.Data>` into a `DMChatCardDataQuery.Data`.
 * It extracts the data from the response, returning null if the response has no data.
 */
object DMChatCardDataQueryMapper : (Response<DMChatCardDataQuery.Data>) -> DMChatCardDataQuery.Data? {
  override fun invoke(it: Response<DMChatCardDataQuery.Data>): DMChatCardDataQuery.Data? {
    // Callers receive null, not an empty object, when data is absent, so every use must guard
    // against it.
    return it.data()
  }
}
