package o

/**
 * The UPI flows' events: each step (order, result of the UPI app, verification) with the
 * transaction and its outcome, tracked as the payment analytics' UPI payment events.
 */
object PaymentEventLogger {

    @JvmStatic
    fun logOrder(base64Request: String, transactionRef: String?, paymentType: String, result: String) =
        PaymentAnalytics.trackUpiPaymentInitStatus(base64Request, transactionRef, paymentType, result)

    @JvmStatic
    fun logIntentResult(base64Request: String, transactionRef: String?, paymentType: String, resultCode: String, response: String) =
        PaymentAnalytics.trackUpiPaymentEnd(base64Request, transactionRef, paymentType, resultCode, response)

    @JvmStatic
    fun logVerification(base64Request: String, paymentType: String, result: String, status: String?) =
        PaymentAnalytics.trackUpiPaymentStatus(base64Request, paymentType, result, status)
}
