package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery

/**
 * Maps the GraphQL response to the `GetMappedChatOfContestQuery.Data` object.
 * This object is responsible for extracting the data from the network response.
 * If the response has no data, it returns null.
 */
object GetMappedChatOfContestQueryMapper : (Response<GetMappedChatOfContestQuery.Data>) -> GetMappedChatOfContestQuery.Data? {
  /**
   * Extracts the data from the response.
   *
   * @param it The GraphQL response object.
   * @return The `GetMappedChatOfContestQuery.Data` object, or null if the response has no data.
   */
  override fun invoke(it: Response<GetMappedChatOfContestQuery.Data>): GetMappedChatOfContestQuery.Data? {
    // No field inside the payload is checked, so a non-null result does not mean its contents are
    // filled; callers must check them.
    return it.data()
  }
}
