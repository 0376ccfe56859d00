package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation

/**
 * A mapper that extracts the data from a MakeGroupAdmin mutation response.
 *
 * This object implements the `Function1` interface, which allows it to be
 * used as a lambda expression to transform a `Response<MakeGroupAdminMutation.Data>`
 * into a nullable `MakeGroupAdminMutation.Data`.
 *
 * It returns `null` when the data payload is missing.
 */
object MakeGroupAdminMutationMapper : (Response<MakeGroupAdminMutation.Data>) -> MakeGroupAdminMutation.Data? {
  override fun invoke(it: Response<MakeGroupAdminMutation.Data>): MakeGroupAdminMutation.Data? {
    // No field in the payload is checked, so a non-null result alone does not confirm the change;
    // callers must read the fields.
    return it.data()
  }
}
