package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation

/**
 * A mapper that converts the raw GraphQL response for [VerifyMobileValidateOTPMutation]
 * into its corresponding data object.
 *
 * This object implements the `Function1` interface to perform the transformation.
 */
object VerifyMobileValidateOTPMutationMapper : (Response<VerifyMobileValidateOTPMutation.Data>) -> VerifyMobileValidateOTPMutation.Data? {
  override fun invoke(it: Response<VerifyMobileValidateOTPMutation.Data>): VerifyMobileValidateOTPMutation.Data? {
    // Returns null when the response has no data; callers must check before reading the validation
    // result.
    return it.data()
  }
}
