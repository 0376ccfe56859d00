package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation

/**
 * Mapper class for handling the response of the `declineMessageRequestV2` operation.
 * This object converts the raw GraphQL response into the nullable boolean
 * result of `declineMessageRequestV2`.
 */
object DeclineMessageRequestMapper : (Response<DeclineMessageRequestMutation.Data>) -> Boolean? {
  override fun invoke(it: Response<DeclineMessageRequestMutation.Data>): Boolean? {
    // Null comes back when there is no data; a present field's value, true or false, passes
    // through unchanged.
    return it.data()?.declineMessageRequestV2
  }
}
