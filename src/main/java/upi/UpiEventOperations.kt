package upi

import android.util.Log
import o.PaymentEventLogger

/** The PhonePe UPI flow's events, written to the log with the other payment events. */
internal object UpiEventOperations {
    private const val TYPE = "PHONEPE"

    fun pushUpiAvailabilityEvent(base64Request: String, isAvailable: Boolean) {
        Log.i("PaymentEvents", "availability type=$TYPE available=$isAvailable")
    }

    fun pushPhonePeAvailabilityEvent(base64Request: String, isAvailable: Boolean, responseCode: String) {
        Log.i("PaymentEvents", "appAvailability type=$TYPE available=$isAvailable code=$responseCode")
    }

    fun pushCreateOrderInitEvent(base64Request: String) {
        Log.i("PaymentEvents", "order type=$TYPE requested")
    }

    fun pushCreateOrderEvent(base64Request: String, created: Boolean) {
        PaymentEventLogger.logOrder(base64Request, null, TYPE, if (created) "Success" else "Failed")
    }

    fun pushTransactionStartEvent(base64Request: String) {
        Log.i("PaymentEvents", "appStart type=$TYPE")
    }

    fun pushPhonePeResultEvent(base64Request: String, responseData: String, resultCode: String) {
        PaymentEventLogger.logIntentResult(base64Request, null, TYPE, resultCode, responseData)
    }

    fun pushVerifyTxnEvent(base64Request: String, verified: Boolean) {
        PaymentEventLogger.logVerification(base64Request, TYPE, if (verified) "Success" else "Failed", null)
    }
}
