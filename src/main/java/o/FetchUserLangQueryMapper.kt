package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

/**
 * Maps the GraphQL response for the `FetchUserLangQuery` to a nullable [FetchUserLangQuery.Data] object.
 * This object implements the `Function1` interface, which allows it to be used as a mapper function.
 * It takes a `Response<FetchUserLangQuery.Data>` and returns the `Data` object if it exists, otherwise null.
 */
object FetchUserLangQueryMapper : (Response<FetchUserLangQuery.Data>) -> FetchUserLangQuery.Data? {
  override fun invoke(it: Response<FetchUserLangQuery.Data>): FetchUserLangQuery.Data? {
    // Missing data comes back as null, not an exception; callers must guard before reading
    // anything from it.
    return it.data()
  }
}
