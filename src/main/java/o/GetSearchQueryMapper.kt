package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery

/**
 * Converts the raw GraphQL response from [GetSearchQuery] to a nullable [GetSearchQuery.Data] object.
 * Returns null if the response has no data.
 */
object GetSearchQueryMapper : (Response<GetSearchQuery.Data>) -> GetSearchQuery.Data? {
  override fun invoke(it: Response<GetSearchQuery.Data>): GetSearchQuery.Data? {
    // Null when there is no data; callers must check before use.
    return it.data()
  }
}
