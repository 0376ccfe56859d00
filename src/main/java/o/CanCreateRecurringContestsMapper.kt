package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery

/**
 * Mapper that extracts `CanCreateRecurringContestsQuery.Data` from GraphQL responses
 * for `CanCreateRecurringContestsQuery`. Returns null if no data is present.
 */
object CanCreateRecurringContestsMapper : (Response<CanCreateRecurringContestsQuery.Data>) -> CanCreateRecurringContestsQuery.Data? {
  override fun invoke(it: Response<CanCreateRecurringContestsQuery.Data>): CanCreateRecurringContestsQuery.Data? {
    // Nothing else on the response is read; a missing payload reaches callers as null, never as an
    // error.
    return it.data()
  }
}
