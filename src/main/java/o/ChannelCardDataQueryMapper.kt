package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery

/**
 * Mapper for the `ChannelCardDataQuery` response.
 * This object implements the `Function1` interface to convert a `Response<ChannelCardDataQuery.Data>`
 * into a nullable `ChannelCardDataQuery.Data` instance.
 *
 * If the response's `data` is null, `invoke` will return null.
 */
object ChannelCardDataQueryMapper : (Response<ChannelCardDataQuery.Data>) -> ChannelCardDataQuery.Data? {
  override fun invoke(it: Response<ChannelCardDataQuery.Data>): ChannelCardDataQuery.Data? {
    // No fallback value is built here, so null reaches the caller whenever the response carries no
    // data.
    return it.data()
  }
}
