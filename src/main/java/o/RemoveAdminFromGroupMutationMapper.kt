package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation

/**
 * `RemoveAdminFromGroupMutationMapper` is a mapping function that converts the raw GraphQL response
 * from the `RemoveAdminFromGroupMutation` into its corresponding `Data` class.
 *
 * This object extracts the mutation data from the response. If the response has no data,
 * it returns null.
 */
object RemoveAdminFromGroupMutationMapper : (Response<RemoveAdminFromGroupMutation.Data>) -> RemoveAdminFromGroupMutation.Data? {
  override fun invoke(it: Response<RemoveAdminFromGroupMutation.Data>): RemoveAdminFromGroupMutation.Data? {
    // The payload passes through unchanged; callers must check both for null and for the fields
    // inside before acting on it.
    return it.data()
  }
}
