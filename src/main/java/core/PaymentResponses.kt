package core

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import o.PaymentResultMapper

/** The verified transaction's result as the SDK's PaymentResult. */
fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResponse(): PaymentResult = PaymentResultMapper.map(this)
