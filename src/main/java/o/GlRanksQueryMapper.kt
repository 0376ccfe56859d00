package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery

/**
 * GraphQL response mapper for [GlRanksQuery].
 *
 * This mapper extracts the `Data` object from the GraphQL `Response` and returns
 * a nullable [GlRanksQuery.Data]. If the response has no data, it returns null.
 */
object GlRanksQueryMapper : (Response<GlRanksQuery.Data>) -> GlRanksQuery.Data? {
  /**
   * Maps the GraphQL [Response] to the nullable [GlRanksQuery.Data] object.
   *
   * @param it The GraphQL response to map.
   * @return The mapped [GlRanksQuery.Data] object, or null if the response has no data.
   */
  override fun invoke(it: Response<GlRanksQuery.Data>): GlRanksQuery.Data? {
    // No check beyond data() is made, so a payload that is present but partly empty still passes
    // through unchanged.
    return it.data()
  }
}
