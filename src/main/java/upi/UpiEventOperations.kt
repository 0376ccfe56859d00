package upi

import o.PaymentAnalytics

/** The PhonePe UPI flow's events, tracked as the payment analytics' PhonePe events. */
internal object UpiEventOperations {

    fun pushUpiAvailabilityEvent(base64Request: String, isAvailable: Boolean) =
        PaymentAnalytics.trackPpeShouldShow(base64Request, isAvailable)

    fun pushPhonePeAvailabilityEvent(base64Request: String, isAvailable: Boolean, responseCode: String) =
        PaymentAnalytics.trackPpeIsAvailable(base64Request, isAvailable, responseCode)

    fun pushCreateOrderInitEvent(base64Request: String) = PaymentAnalytics.trackPpePaymentInit(base64Request)

    fun pushCreateOrderEvent(base64Request: String, created: Boolean) =
        PaymentAnalytics.trackPpePaymentInitStatus(base64Request, created)

    fun pushTransactionStartEvent(base64Request: String) = PaymentAnalytics.trackPpePaymentStart(base64Request)

    fun pushPhonePeResultEvent(base64Request: String, responseData: String, resultCode: String) =
        PaymentAnalytics.trackPpePaymentEnd(base64Request, responseData, resultCode)

    fun pushVerifyTxnEvent(base64Request: String, verified: Boolean) =
        PaymentAnalytics.trackPpePaymentStatus(base64Request, verified)
}
