package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation

/**
 * Mapper for the `DeclineAndBlockRequestMutation` GraphQL mutation.
 *
 * Returns the response's `DeclineAndBlockRequestMutation.Data`, or null if it has none.
 */
object DeclineAndBlockRequestMapper : (Response<DeclineAndBlockRequestMutation.Data>) -> DeclineAndBlockRequestMutation.Data? {
  override fun invoke(it: Response<DeclineAndBlockRequestMutation.Data>): DeclineAndBlockRequestMutation.Data? {
    // The payload is passed on as is; no field is checked, so callers see null for a missing
    // payload.
    return it.data()
  }
}
