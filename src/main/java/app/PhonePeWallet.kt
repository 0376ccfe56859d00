package app

import android.app.Activity
import android.content.Intent
import com.alralin.commons.AuthModel
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.PaymentServiceProvider
import o.ThrowingConsumer
import rallenia.PaymentGateway
import rallenia.PaymentMode
import rallenia.PhonePeAutoDebitOperation
import rallenia.PhonePeChargeOperation
import com.alralin.graphql.type.Wallet as GraphQlWallet

/*
 * What PhonePe's wallet (SendOtpStartAction's PhonePeWalletController, PhonePeOtpSession,
 * PhonePeUnlinkOperations) calls in this package: the
 * gateway's API (o.GraphQlInterface), PhonePe's charge and debit (rallenia), and the wallet events of
 * app.AnalyticsTracker.
 */

/** What a wallet's controller releases. */
interface Releasable {
    fun dispose()
}

/** A wallet's parts: its charge, debit, OTP link and unlink, and the wallet's details. */
interface WalletController {
    val spline: SplineHandle
    val effect: Effect?
    val alphaSession: FlowController?
    val unlinkOperations: UnlinkOperations
    val layoutFeatures: LayoutFeatures
    val transform: Transform?
    val otpSession: OtpSession

    fun loadWallet(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}

/** A wallet's charge. */
interface SplineHandle {
    fun dispose()
}

/** A wallet's debit of the linked balance. */
interface LayoutFeatures {
    fun dispose()
}

/** A wallet's further part that PhonePe has not. */
interface Effect {
    fun dispose()
}

interface FlowController

interface Transform

/** A wallet's unlink. */
interface UnlinkOperations {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun dispose()
}

/** A wallet's link with the OTP sent to the customer's phone. */
interface OtpSession {
    fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}

/** PhonePe's charge (rallenia.PhonePeChargeOperation) and debit (rallenia.PhonePeAutoDebitOperation). */
class PhonePeSpline {
    class Handle(base64Request: String, checksum: String, walletVersionCode: Int?, value: Double?) : SplineHandle {
        val operation = PhonePeChargeOperation(base64Request, checksum, walletVersionCode, value)

        /** The charge page's result: the debit that follows it. */
        fun onActivityResult(requestCode: Int, features: Features) = operation.onActivityResult(requestCode, features.operation)

        override fun dispose() = operation.release()
    }

    class Features(base64Request: String, checksum: String, list: ArrayList<String>?, value: Double?) : LayoutFeatures {
        val operation = PhonePeAutoDebitOperation(base64Request, checksum, list, value)

        override fun dispose() = operation.release()
    }
}

/** PhonePe's rules: the app's version code that the gateway's calls carry, and when the wallet can pay. */
object WalletRules {
    fun flowVariant(): Int? = PaymentMode.current()

    /** PhonePe pays when it can debit the balance or add money to it. */
    fun isSelectable(wallet: Wallet, debitPossible: Boolean, topupPossible: Boolean): Boolean =
        wallet != Wallet.PHONEPE || debitPossible || topupPossible
}

object DeviceInfo {
    fun deviceId(): String = PaymentGateway.current() ?: ""
}

/** The gateway's wallet calls that take the customer from the base64 request. */
object RequestBuilder {
    fun loadWallet(base64Request: String, checksum: String, wallet: Wallet, amount: Double, deviceId: String, walletVersionCode: Int?): Observable<WalletDetails> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service()
            .getWalletBalance(auth.merchantKey, auth.accountKey, auth.customer.id, checksum, base64Request, GraphQlWallet.valueOf(wallet.name),
                amount, deviceId, walletVersionCode)
            .map {
                val balance = it.walletFetchBalance
                val meta = balance.paymentPartnerMeta?.asPhonePeMeta
                WalletDetails(wallet, balance.isLinked ?: false, balance.balance, meta?.displayMessage,
                    WalletRules.isSelectable(wallet, meta?.debitPossible ?: false, meta?.topupPossible ?: false))
            }
    }

    fun sendOtp(base64Request: String, checksum: String, mobileNumber: String, deviceId: String, wallet: Wallet): Observable<WalletSendOtpMutation.WalletOtpSend> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service()
            .walletSendOtp(auth.merchantKey, auth.accountKey, auth.toCustomer(mobileNumber), base64Request, checksum, deviceId, GraphQlWallet.valueOf(wallet.name))
            .map { it ?: throw IllegalStateException("The gateway sent no OTP") }
    }

    fun verifyOtp(base64Request: String, checksum: String, otp: String, validateToken: String, deviceId: String, wallet: Wallet, amount: Double,
                  walletVersionCode: Int?): Observable<WalletOtpValidateMutation.WalletOtpValidate> {
        val auth = base64Request.asAuthModel()
        return PaymentServiceProvider.service()
            .walletOtpValidate(auth.merchantKey, auth.accountKey, auth.toCustomer(auth.customer.phone), otp, validateToken, base64Request, checksum,
                deviceId, GraphQlWallet.valueOf(wallet.name), amount, walletVersionCode)
            .map { it ?: throw IllegalStateException("The OTP was not accepted") }
    }

    fun unlinkWallet(base64Request: String, checksum: String, wallet: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet> =
        WalletRepository.unlinkWallet(base64Request, checksum, wallet)

    private fun AuthModel.toCustomer(phone: String?) =
        Customer(customer.id, Input.fromNullable(phone), Input.fromNullable(customer.email), Input.fromNullable(customer.meta))
}

/** The wallet link's events of app.AnalyticsTracker. */
object WalletTracker {
    fun trackStart(authModel: AuthModel, walletName: String, isResend: Boolean) =
        AnalyticsTracker.INSTANCE.onWalletNumberSubmitted(authModel, walletName, isResend)

    fun trackResult(authModel: AuthModel, walletName: String, success: Boolean, status: String?) =
        AnalyticsTracker.INSTANCE.onWalletNumberSubmitStatus(authModel, walletName, success, status)

    fun trackEvent(authModel: AuthModel, eventName: String, walletName: String, params: Map<String, Any?>? = null) =
        AnalyticsTracker.INSTANCE.trackWalletEvent(authModel, eventName, walletName, params)

    fun trackValidation(authModel: AuthModel, walletName: String, result: WalletOtpValidateMutation.WalletOtpValidate?) =
        AnalyticsTracker.INSTANCE.onWalletLinkStatus(authModel, walletName, result)
}

/** RxJava's doOnSubscribe with the SDK's start hooks (o.ThrowingConsumer). */
fun <T> Observable<T>.InstrumentAction(onSubscribe: ThrowingConsumer<Any>): Observable<T> = doOnSubscribe { onSubscribe.accept(it) }
