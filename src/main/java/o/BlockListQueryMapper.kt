package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery

/**
 * Mapper class for converting the raw GraphQL response from `BlockListQuery`
 * into the `BlockListQuery.Data` model object.
 *
 * The `invoke` function returns the response's data, or null if the response has no data.
 */
object BlockListQueryMapper : (Response<BlockListQuery.Data>) -> BlockListQuery.Data? {
  override fun invoke(it: Response<BlockListQuery.Data>): BlockListQuery.Data? {
    // The result is exactly data(); callers must handle null before reading any field of the
    // payload.
    return it.data()
  }
}
