package core

import o.PaymentAnalytics

/** The Google Pay UPI flow's events, tracked as the payment analytics' Google Pay events. */
object UpiTracker {

    fun trackUpiFetchBlacklistAppsInitStatus(base64Request: String, isUpiInstalled: Boolean) =
        PaymentAnalytics.trackUpiFetchBlacklistAppsInitStatus(base64Request, isUpiInstalled)

    fun trackUpiOrderRequested(base64Request: String) = PaymentAnalytics.trackGPayPaymentInit(base64Request)

    fun trackUpiOrderCreated(base64Request: String, created: Boolean, transactionRef: String? = null) =
        PaymentAnalytics.trackGPayPaymentInitStatus(base64Request, created, transactionRef)

    fun trackUpiOrderStart(base64Request: String) = PaymentAnalytics.trackGPayPaymentStart(base64Request)

    fun trackUpiResult(base64Request: String, responseData: String, resultCode: String) =
        PaymentAnalytics.trackGPayPaymentEnd(base64Request, responseData, resultCode)

    fun trackUpiVerified(base64Request: String, verified: Boolean) =
        PaymentAnalytics.trackGPayPaymentStatus(base64Request, verified)
}
