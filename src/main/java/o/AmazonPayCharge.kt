package o

import app.AnalyticsTracker
import android.content.Intent
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import org.json.JSONObject

/*
 * What Amazon Pay's charge (VerticalWidgetRun) calls in this package: the gateway's API, Apollo's
 * optional input and app.AnalyticsTracker's
 * Amazon Pay and wallet events. Amazon Pay's SDK itself is a stand-in (stubs/o/AmazonPaySdk.kt).
 */

/** A wallet's payment, for the listener's payment result. */
interface PaymentHandler {
    fun startPayment(activity: android.app.Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun release()
}

object OptionalField {
    fun <T> of(value: T?): Input<T> = Input.fromNullable(value)
}

/** The gateway's API that Amazon Pay's orders go to. */
object PaymentService {
    fun solver(): GraphQlInterface = PaymentServiceProvider.service()
}

/** Places the Amazon Pay order: paid from the balance at once, or answered with its charge page. */
fun GraphQlInterface.createOrder(
    accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String,
    orderNumber: String, amount: Double, checksum: String, base64Request: String, offerTags: List<String>?
): Observable<AmazonpayOrderMutation.Data> =
    createAmazonpayOrder(accountKey, merchantKey, customer, successUrl, failureUrl, orderNumber, amount, checksum, base64Request, offerTags)

/** Verifies the transaction with what the charge page answered. */
fun GraphQlInterface.verify(accountKey: String, merchantKey: String, transactionId: String?, response: String?):
    Observable<VerifyAndUpdateTxnMutation.Data> = verifyAndUpdateTxn(accountKey, merchantKey, transactionId ?: "", response)

/** The charge page's result as JSON: its result code and each extra of its intent. */
object ResultParser {
    fun parse(resultCode: Int, intent: Intent?): JSONObject = JSONObject().apply {
        put("resultCode", resultCode)
        intent?.extras?.let { extras -> for (key in extras.keySet()) put(key, extras.get(key)?.toString()) }
    }
}

/**
 * Amazon Pay's charge events: app.AnalyticsTracker's Amazon Pay events and its wallet charge and
 * recharge events (VerticalWidgetRun's PaymentTracker).
 */
object AmazonPayTracker {
    private val tracker = AnalyticsTracker.INSTANCE

    fun onWalletOtpTimedOut(authModel: AuthModel, chargeTransactionId: String) =
        AnalyticsTracker.trackAmazonPayChargeBalanceInit(authModel, chargeTransactionId)

    fun logChargeStarted(authModel: AuthModel, walletName: String, walletBalance: Double?) =
        tracker.onWalletChargeStart(authModel, walletName, walletBalance)

    fun logChargeAmount(authModel: AuthModel, walletName: String, rechargeAmount: Double) =
        tracker.onWalletRechargeStart(authModel, walletName, rechargeAmount)

    fun logChargeResult(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?) =
        tracker.onWalletChargeStatus(authModel, walletName, success, responseMessage)

    fun logChargeResultWithAmount(authModel: AuthModel, walletName: String, success: Boolean, responseMessage: String?, rechargeAmount: Double) =
        tracker.onWalletRechargeStatus(authModel, walletName, success, responseMessage, rechargeAmount)

    fun logEvent(authModel: AuthModel, status: String, eventName: String) =
        AnalyticsTracker.trackResultEvent(authModel, status, eventName, null)

    fun logEvent(authModel: AuthModel, status: String, statusMessage: String?, paymentResponse: String?) =
        AnalyticsTracker.trackAmazonPayChargeOthersStatus(authModel, status, statusMessage, paymentResponse)

    fun logOrderCreated(authModel: AuthModel, paidFromBalance: Boolean) =
        AnalyticsTracker.trackAmazonPayChargeBalanceStatus(authModel, paidFromBalance)

    fun logRedirect(authModel: AuthModel, transactionId: String?) =
        AnalyticsTracker.trackAmazonPayChargeOthersInit(authModel, transactionId ?: "")

    fun logVerifyStatus(authModel: AuthModel, status: Boolean?) =
        tracker.onAmazonPayChargeOthersVerifyStatus(authModel, status == true)
}
