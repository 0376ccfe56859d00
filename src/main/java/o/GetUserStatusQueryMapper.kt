package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery

/**
 * Maps a `Response<GetUserStatusQuery.Data>` to a nullable `GetUserStatusQuery.Data`.
 * This object extracts the user's status data from the GraphQL response.
 */
object GetUserStatusQueryMapper : (Response<GetUserStatusQuery.Data>) -> GetUserStatusQuery.Data? {
  override fun invoke(it: Response<GetUserStatusQuery.Data>): GetUserStatusQuery.Data? {
    // Null when the response has no data; callers must check before reading any status field.
    return it.data()
  }
}
