package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

/**
 * `UpdateUserStatusMutationMapper` is a Kotlin object that acts as a function type
 * to map the GraphQL `Response` of `UpdateUserStatusMutation.Data` into a
 * nullable `UpdateUserStatusMutation.Data`.
 */
object UpdateUserStatusMutationMapper : (Response<UpdateUserStatusMutation.Data>) -> UpdateUserStatusMutation.Data? {
  override fun invoke(it: Response<UpdateUserStatusMutation.Data>): UpdateUserStatusMutation.Data? {
    // Null when the response carries no data; callers must check it before reading any field.
    return  it.data()
  }
}
