package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation

/**
 * Maps the GraphQL response for the InviteToContestMutation to the corresponding data class.
 * Returns null if the response has no data.
 */
object InviteToContestMutationMapper : (Response<InviteToContestMutation.Data>) -> InviteToContestMutation.Data? {
  override fun invoke(it: Response<InviteToContestMutation.Data>): InviteToContestMutation.Data? {
    // Missing data comes back as null; callers must check it before reading the mutation result.
    return it.data()
  }
}
