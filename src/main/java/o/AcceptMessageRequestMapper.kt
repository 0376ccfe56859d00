package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation

/**
 * Mapper for converting responses from "acceptMessageRequestV2"
 * to its nullable boolean result.
 */
object AcceptMessageRequestMapper : (Response<AcceptMessageRequestMutation.Data>) -> Boolean? {
  override fun invoke(it: Response<AcceptMessageRequestMutation.Data>): Boolean? {
    // Null means no data came back, which callers should not treat as false.
    return it.data()?.acceptMessageRequestV2
  }
}
