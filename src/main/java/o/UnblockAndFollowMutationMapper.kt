package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation

/**
 * Maps the GraphQL response for the unblock and follow mutation to a nullable Data object.
 */
object UnblockAndFollowMutationMapper : (Response<UnblockAndFollowMutation.Data>) -> UnblockAndFollowMutation.Data? {
  override fun invoke(it: Response<UnblockAndFollowMutation.Data>): UnblockAndFollowMutation.Data? {
    // Null when the response has no data; callers must check before use.
    return it.data()
  }
}
