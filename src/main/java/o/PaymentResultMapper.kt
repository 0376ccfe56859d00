package o

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation

/** The verified transaction's result as the SDK's PaymentResult. */
object PaymentResultMapper {
    @JvmStatic
    fun map(result: VerifyAndUpdateTxnMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    @JvmStatic
    fun toPaymentResult(result: VerifyAndUpdateTxnMutation.PaymentResult): PaymentResult = map(result)
}
