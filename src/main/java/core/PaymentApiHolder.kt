package core

import o.PaymentServiceProvider

/** Hands out the payment gateway's API that the payment flows share. */
internal object PaymentApiHolder {
    fun api(): PaymentApi = PaymentServiceProvider.service()
}
