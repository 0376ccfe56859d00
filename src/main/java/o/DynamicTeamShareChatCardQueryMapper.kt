package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery

/**
 * Maps the GraphQL response for the dynamic team share chat card query
 * to the data object.
 *
 * This object implements the `Function1` interface, which converts a
 * `Response<DynamicTeamShareChatCardQuery.Data>` into a nullable
 * `DynamicTeamShareChatCardQuery.Data`.
 *
 * It extracts the data from the response, returning null if the
 * response has no data.
 */
object DynamicTeamShareChatCardQueryMapper : (Response<DynamicTeamShareChatCardQuery.Data>) -> DynamicTeamShareChatCardQuery.Data? {
  override fun invoke(it: Response<DynamicTeamShareChatCardQuery.Data>): DynamicTeamShareChatCardQuery.Data? {
    // Nothing on the response other than data() is consulted; a missing payload yields null, which
    // each caller must handle before use.
    return it.data()
  }
}
