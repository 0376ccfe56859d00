package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation

/**
 * Mapper function for the GraphQL `VerifyMobileSendOTP` mutation.
 * This object extracts the nullable `Data` object from the raw GraphQL `Response`.
 */
object VerifyMobileSendOTPMutationMapper : (Response<VerifyMobileSendOTPMutation.Data>) -> VerifyMobileSendOTPMutation.Data? {
  override fun invoke(it: Response<VerifyMobileSendOTPMutation.Data>): VerifyMobileSendOTPMutation.Data? {
    // A response without data yields null, not an exception; callers must check before use.
    return it.data()
  }
}
