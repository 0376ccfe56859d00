package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation

/**
 * Mapper for the `BlockMutation` operation.
 *
 * This object implements the `Response -> Data?` function interface, which converts the
 * GraphQL response for the `BlockMutation` operation into the `BlockMutation.Data` model.
 * If the response data is not null, it is returned; otherwise, null is returned.
 */
object BlockMutationMapper : (Response<BlockMutation.Data>) -> BlockMutation.Data? {
  override fun invoke(it: Response<BlockMutation.Data>): BlockMutation.Data? {
    // Only data() is read, so a response without data gives null rather than an exception; callers
    // must check.
    return it.data()
  }
}
