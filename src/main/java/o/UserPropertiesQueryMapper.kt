package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery

/**
 * Maps the GraphQL response for user properties to its data object.
 *
 * This object implements the `Function1` interface, allowing it to be used
 * as a transformation function. It takes a `Response<UserPropertiesQuery.Data>`
 * and returns the `UserPropertiesQuery.Data` object it contains.
 *
 * It returns null if the response has no data.
 */
object UserPropertiesQueryMapper : (Response<UserPropertiesQuery.Data>) -> UserPropertiesQuery.Data? {
  override fun invoke(it: Response<UserPropertiesQuery.Data>): UserPropertiesQuery.Data? {
    // Callers get null, not a default object, when data is missing, and must guard every read of
    // it.
    return it.data()
  }
}
