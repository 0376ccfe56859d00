// Stand-in for Paytm's checkout SDK (not served; a payment service): PaytmCheckout, PaytmOrderParams and
// PaymentCallback, for payments/PaytmOrderLoadingAction.kt.
// It moves no money: a transaction that it starts is answered at once, through the callback's
// transaction response, as not paid (TXN_FAILURE) for the order's id and amount; the gateway's
// verification of the order then gives the payment's result.
package payments

import android.app.Activity
import android.os.Bundle

/** The gateway's Paytm order that the checkout pays. */
class PaytmOrderParams(
    val orderId: String,
    val merchantId: String,
    txnToken: String,
    val amount: String,
    callbackUrl: String
)

/** What the checkout tells its caller. */
interface PaymentCallback {
    fun onTransactionResponse(bundle: Bundle)

    fun onNetworkNotAvailable()

    fun onAuthFailed(inErrorMessage: String)

    fun onUiError(inErrorMessage: String)

    fun onPageLoadError(i: Int, inErrorMessage: String, inFailingUrl: String)

    fun onBackPressed()

    fun onTransactionCancelled(s: String, bundle: Bundle)
}

class PaytmCheckout(private val order: PaytmOrderParams, private val callback: PaymentCallback) {
    /** Answers the transaction as not paid; [activity] and [requestCode] are not used, as no Paytm screen opens. */
    fun start(activity: Activity, requestCode: Int) {
        callback.onTransactionResponse(Bundle().apply {
            putString("ORDERID", order.orderId)
            putString("MID", order.merchantId)
            putString("TXNAMOUNT", order.amount)
            putString("STATUS", "TXN_FAILURE")
            putString("RESPMSG", "Not paid")
        })
    }
}
