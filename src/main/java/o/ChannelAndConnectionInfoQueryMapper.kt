package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery

/**
 * Mapper object to convert GraphQL responses of `ChannelAndConnectionInfoQuery`
 * into a nullable [ChannelAndConnectionInfoQuery.Data] object.
 *
 * The `invoke` function returns null if the response's data is null.
 */
object ChannelAndConnectionInfoQueryMapper : (Response<ChannelAndConnectionInfoQuery.Data>) -> ChannelAndConnectionInfoQuery.Data? {
  override fun invoke(it: Response<ChannelAndConnectionInfoQuery.Data>): ChannelAndConnectionInfoQuery.Data? {
    // The payload is not inspected or altered; missing data surfaces as null instead of a thrown
    // exception.
    return it.data()
  }
}
