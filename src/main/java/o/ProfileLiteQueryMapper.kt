package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery

/**
 * Mapper for the `ProfileLiteQuery` object, responsible for converting the raw GraphQL response
 * into a nullable `ProfileLiteQuery.Data` object.
 *
 * This object acts as a `Function1` that takes a `Response<ProfileLiteQuery.Data>` as input
 * and returns a `ProfileLiteQuery.Data?`. If the response has no data, it returns null.
 */
object ProfileLiteQueryMapper : (Response<ProfileLiteQuery.Data>) -> ProfileLiteQuery.Data? {
  /**
   * Null when the response has no data; nothing else on the response is read or affects the
   * result.
   */
  override fun invoke(it: Response<ProfileLiteQuery.Data>): ProfileLiteQuery.Data? = it.data()
}
