package upi

import o.PaymentServiceProvider
import o.GraphQlInterface

/** The payment gateway's API for the UPI gateways of this package. */
internal object GraphQlClient {
    fun graphQlInterface(): GraphQlInterface = PaymentServiceProvider.service()
}
