package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation

/**
 * Maps the GraphQL response for the `UnblockMutation` to the corresponding data class.
 *
 * This object implements the `Function1` interface, which allows it to be used as a lambda function
 * for transforming the GraphQL response. It specifically handles the `UnblockMutation` and extracts
 * the `Data` from the response.
 */
object UnblockMutationMapper : (Response<UnblockMutation.Data>) -> UnblockMutation.Data? {
  override fun invoke(it: Response<UnblockMutation.Data>): UnblockMutation.Data? {
    // Returns null when the response has no data, so callers must handle that case before reading
    // the result.
    return it.data()
  }
}
