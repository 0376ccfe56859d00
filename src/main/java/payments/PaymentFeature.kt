package payments

import o.PaymentServiceProvider

/**
 * The SDK's settings that PaymentDelegate reads on each call: the payment gateway that the call
 * reaches (the setting payments.graphqlUrl).
 */
class PaymentFeature {
    fun config(): String? = PaymentServiceProvider.gatewayUrl()
}
