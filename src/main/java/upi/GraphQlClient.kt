package upi

import o.PaymentServiceProvider
import payments.PaymentApi

/** The payment gateway's API for the UPI gateways of this package. */
internal object GraphQlClient {
    fun graphQlInterface(): PaymentApi = PaymentServiceProvider.service()
}
