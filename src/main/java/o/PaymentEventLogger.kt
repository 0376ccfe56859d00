package o

import android.util.Log

/**
 * The UPI flows' events: each step (order, result of the UPI app, verification) with the
 * transaction and its outcome, written to the log under the tag "PaymentEvents".
 */
object PaymentEventLogger {
    private const val TAG = "PaymentEvents"

    @JvmStatic
    fun logOrder(base64Request: String, transactionRef: String?, paymentType: String, result: String) {
        Log.i(TAG, "order type=$paymentType txn=$transactionRef result=$result")
    }

    @JvmStatic
    fun logIntentResult(base64Request: String, transactionRef: String?, paymentType: String, resultCode: String, response: String) {
        Log.i(TAG, "appResult type=$paymentType txn=$transactionRef result=$resultCode response=$response")
    }

    @JvmStatic
    fun logVerification(base64Request: String, paymentType: String, result: String, status: String?) {
        Log.i(TAG, "verify type=$paymentType result=$result status=$status")
    }
}
