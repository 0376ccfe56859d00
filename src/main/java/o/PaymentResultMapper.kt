package o

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation

/** The verified transaction's result as the SDK's PaymentResult. */
object PaymentResultMapper {
    @JvmStatic
    fun map(result: VerifyAndUpdateTxnMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    /** An Amazon Pay order paid from its balance. */
    @JvmStatic
    fun map(result: AmazonpayOrderMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    /** A wallet debit's result. */
    @JvmStatic
    fun map(result: WalletAutoDebitMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    @JvmStatic
    fun toPaymentResult(result: VerifyAndUpdateTxnMutation.PaymentResult): PaymentResult = map(result)
}
