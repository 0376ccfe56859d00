package core

/** The UPI collect page's outcome, tracked as the payment analytics' UPI payment status. */
object PaymentAnalytics {
    fun logEvent(base64Request: String, upiPaymentType: String, result: String, status: String) =
        o.PaymentAnalytics.trackUpiPaymentStatus(base64Request, upiPaymentType, result, status)
}
