package payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.AnalyticsTracker
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.GraphQlInterface
import o.PaymentServiceProvider
import o.toPaymentResult
import org.json.JSONObject
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What Paytm's wallet flows (PaytmOtpProvider, PaytmPaymentProvider in
 * PaytmOrderLoadingAction.kt) call in this package: the gateway's API,
 * the device id, and app.AnalyticsTracker's wallet and Paytm events. Paytm's checkout itself
 * (PaytmCheckout, PaytmOrderParams, PaymentCallback) is its SDK, which is not served: stubs/payments.
 */

/** Links a wallet by an OTP sent to the customer's phone. */
interface OtpProvider {
    fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}

/** Pays with a wallet, for the listener's payment result. */
interface PaymentProvider {
    fun pay(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun dispose()
}

object ApiClients {
    fun client(): GraphQlInterface = PaymentServiceProvider.service()
}

/** The device id that the gateway's wallet calls carry (the device's Android id). */
object DeviceInfo {
    fun deviceId(): String =
        Settings.Secure.getString(lib.ContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/** The gateway's wallet link calls, with the customer of the base64 request. */
object WalletApi {
    private fun customer(auth: AuthModel, phone: String?) =
        Customer(auth.customer.id, Input.fromNullable(phone), Input.fromNullable(auth.customer.email), Input.fromNullable(auth.customer.meta))

    /** Sends the OTP that links the wallet to [mobileNumber]. */
    fun sendOtp(base64Request: String, checksum: String, mobileNumber: String, deviceId: String, wallet: Wallet):
        Observable<WalletSendOtpMutation.WalletOtpSend> {
        val auth = base64Request.asAuthModel()
        return ApiClients.client().walletSendOtp(auth.merchantKey, auth.accountKey, customer(auth, mobileNumber), base64Request,
            checksum, deviceId, GraphQlWallet.valueOf(wallet.name))
            .map { it ?: throw IllegalStateException("The gateway sent no OTP") }
    }

    /** Checks the OTP (for the order's amount unless another is given): the gateway answers whether the wallet is linked now, and its balance. */
    fun verifyOtp(base64Request: String, checksum: String, otp: String, validateToken: String, deviceId: String, wallet: Wallet,
                  transactionAmount: Double? = base64Request.asAuthModel().amount): Observable<WalletOtpValidateMutation.WalletOtpValidate> {
        val auth = base64Request.asAuthModel()
        return ApiClients.client().walletOtpValidate(auth.merchantKey, auth.accountKey, customer(auth, auth.customer.phone), otp,
            validateToken, base64Request, checksum, deviceId, GraphQlWallet.valueOf(wallet.name), transactionAmount, null)
            .map { it ?: throw IllegalStateException("The OTP was not accepted") }
    }
}

/** Paytm's wallet events: app.AnalyticsTracker's wallet link, recharge and Paytm payment events. */
object PaymentEvents {
    private val tracker = AnalyticsTracker.INSTANCE

    fun logOtpRequested(authModel: AuthModel, walletName: String, resend: Boolean) =
        tracker.onWalletNumberSubmitted(authModel, walletName, resend)

    fun logOtpSent(authModel: AuthModel, walletName: String, success: Boolean, status: String?) =
        tracker.onWalletNumberSubmitStatus(authModel, walletName, success, status)

    fun logOtpValidated(authModel: AuthModel, walletName: String, validated: WalletOtpValidateMutation.WalletOtpValidate?) =
        tracker.onWalletLinkStatus(authModel, walletName, validated)

    fun logEvent(authModel: AuthModel, eventName: String, walletName: String) =
        tracker.trackWalletEvent(authModel, eventName, walletName, null)

    fun start(authModel: AuthModel) = AnalyticsTracker.trackPaytmPaymentInit(authModel)

    fun logRequest(authModel: AuthModel, transactionRefNumber: String) =
        AnalyticsTracker.trackPaytmPaymentStart(authModel, transactionRefNumber)

    fun logStep(authModel: AuthModel, status: String, eventName: String, transactionRefNumber: String? = null) =
        AnalyticsTracker.trackResultEvent(authModel, status, eventName, transactionRefNumber)

    fun logTransaction(authModel: AuthModel, status: String, paymentResponse: String? = null, message: String? = null,
                       transactionRefNumber: String? = null) =
        AnalyticsTracker.trackPaytmPaymentEnd(authModel, status, paymentResponse, message, transactionRefNumber)

    fun logLoading(authModel: AuthModel, walletName: String, amount: Double) =
        tracker.onWalletRechargeStart(authModel, walletName, amount)

    fun logResult(authModel: AuthModel, walletName: String, success: Boolean, message: String?, amount: Double) =
        tracker.onWalletRechargeStatus(authModel, walletName, success, message, amount)
}

/** Paytm's answers as the JSON that the gateway verifies the transaction with. */
object PaytmResponses {
    /** The checkout's transaction response: each of its values under its key. */
    fun toJson(bundle: Bundle): JSONObject = JSONObject().apply {
        for (key in bundle.keySet()) put(key, bundle.get(key)?.toString())
    }

    /** The Paytm app's result: the JSON of its "response" extra (empty when it sent none). */
    fun fromResult(resultCode: Int, data: Intent?): JSONObject =
        data?.getStringExtra("response")?.takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()
}

fun VerifyAndUpdateTxnMutation.PaymentResult.asPaymentResult(): PaymentResult = toPaymentResult()
