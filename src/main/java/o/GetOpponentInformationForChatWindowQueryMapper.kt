package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

/**
 * Maps the GraphQL response for fetching opponent information in a chat window
 * to a structured data object.
 *
 * This object handles the conversion of a `Response<GetOpponentInformationForChatWindowQuery.Data>`
 * into a `GetOpponentInformationForChatWindowQuery.Data?`. It extracts the data payload
 * from the response, returning null if the response has no data.
 */
object GetOpponentInformationForChatWindowQueryMapper : (Response<GetOpponentInformationForChatWindowQuery.Data>) -> GetOpponentInformationForChatWindowQuery.Data? {
  override fun invoke(it: Response<GetOpponentInformationForChatWindowQuery.Data>):GetOpponentInformationForChatWindowQuery.Data? {
    // Only data() is returned; a response without data becomes null here rather than an exception,
    // so every caller must handle null before reading any field.
    return it.data()
  }
}
