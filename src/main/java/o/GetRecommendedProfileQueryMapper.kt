package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery

/**
 * Maps the GraphQL response to the nullable [GetRecommendedProfileQuery.Data] object.
 */
object GetRecommendedProfileQueryMapper : (Response<GetRecommendedProfileQuery.Data>) -> GetRecommendedProfileQuery.Data? {
  /**
   * Converts the raw GraphQL response into a nullable `GetRecommendedProfileQuery.Data` object.
   * Returns null if the response has no data.
   */
  override fun invoke(it: Response<GetRecommendedProfileQuery.Data>): GetRecommendedProfileQuery.Data? {
    // The payload is returned as is, with no defaults filled in, so callers must handle null
    // themselves.
    return it.data()
  }
}
