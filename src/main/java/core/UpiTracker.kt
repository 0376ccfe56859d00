package core

import android.util.Log
import o.PaymentEventLogger

/** The Google Pay UPI flow's events, written to the log with the other payment events. */
object UpiTracker {
    private const val TYPE = "GPAY"

    fun trackUpiFetchBlacklistAppsInitStatus(base64Request: String, isUpiInstalled: Boolean) {
        Log.i("PaymentEvents", "availability type=$TYPE installed=$isUpiInstalled")
    }

    fun trackUpiOrderRequested(base64Request: String) {
        Log.i("PaymentEvents", "order type=$TYPE requested")
    }

    fun trackUpiOrderCreated(base64Request: String, created: Boolean, transactionRef: String = "") {
        PaymentEventLogger.logOrder(base64Request, transactionRef, TYPE, if (created) "Success" else "Failed")
    }

    fun trackUpiOrderStart(base64Request: String) {
        Log.i("PaymentEvents", "appStart type=$TYPE")
    }

    fun trackUpiResult(base64Request: String, responseData: String, resultCode: String) {
        PaymentEventLogger.logIntentResult(base64Request, null, TYPE, resultCode, responseData)
    }

    fun trackUpiVerified(base64Request: String, verified: Boolean) {
        PaymentEventLogger.logVerification(base64Request, TYPE, if (verified) "Success" else "Failed", null)
    }
}
