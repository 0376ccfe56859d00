package payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.apollographql.apollo.api.Input
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.google.gson.Gson
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.Wallet as GraphQlWallet
import com.alralin.wallets.WalletActivity
import com.alralin.wallets.models.RalleNia

import io.reactivex.Observable
import lib.BackgroundScheduler
import lib.MainThreadScheduler
import o.PaymentServiceProvider
import payment.WalletOrderClient

/**
 * The wallet payments of the SDK: each opens the wallet screen (WalletActivity) for a result under
 * the caller's request code. MobiKwik and the SDK's own wallet are charged on their web page, at the
 * charge URL of the wallet order that the gateway creates first; the other wallets' flows place
 * their own orders.
 */
object WalletGateway {

    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, withOffers: Boolean) {
        payWithWalletOffers(activity, requestCode, base64, checkSum, wallet, null)
    }

    fun payWithWalletOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTags: List<String>?) {
        if (wallet != Wallet.MOBIKWIK && wallet != Wallet.ALRALIN) {
            openCharge(activity, requestCode, base64, checkSum, wallet, offerTags, null)
            return
        }
        if (wallet == Wallet.ALRALIN && offerTags == null) {
            // The SDK's own wallet's debit order (payment.WalletOrderClient) opens the screen at its charge URL; a
            // failed order opens it without one, which ends it with an error result.
            WalletOrderClient(activity, requestCode, base64, checkSum, null).createOrder(WalletOrderType.DEBIT) {
                if (it is Response.Error) openCharge(activity, requestCode, base64, checkSum, wallet, null, null)
            }
            return
        }
        // A failed order opens the screen without a charge URL, which ends it with an error result.
        createOrder(activity, base64, checkSum, wallet)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                { url -> openCharge(activity, requestCode, base64, checkSum, wallet, offerTags, url) },
                { openCharge(activity, requestCode, base64, checkSum, wallet, offerTags, null) }
            )
    }

    private fun openCharge(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTags: List<String>?, chargeUrl: String?) {
        activity.startActivityForResult(
            WalletActivity.createIntent(activity, base64, checkSum, RalleNia.CHARGE, wallet, offerTags, chargeUrl, null),
            requestCode
        )
    }

    /** The wallet's balance and whether the customer has linked it. */
    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        val auth = base64.asAuthModel()
        PaymentServiceProvider.service().getWalletBalance(auth.merchantKey, auth.accountKey, auth.customer.id, checkSum, base64,
            GraphQlWallet.valueOf(wallet.name), auth.amount, null, null)
            .map { WalletDetails(wallet, it.walletFetchBalance.isLinked == true, it.walletFetchBalance.balance) }
            .deliverTo(listener)
    }

    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        val auth = base64.asAuthModel()
        PaymentServiceProvider.service().unlinkWallet(auth.merchantKey, auth.accountKey, customer(base64), base64, checkSum, GraphQlWallet.valueOf(wallet.name))
            .map { UnlinkResult(it?.message ?: "") }
            .deliverTo(listener)
    }

    /**
     * Debits the linked wallet at once; when the gateway answers with a charge URL instead of a
     * result, the wallet screen charges it there, for a result under [requestCode].
     */
    fun autoDebitWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTags: List<String>?, listener: ResponseListener<PaymentResult>) {
        val auth = base64.asAuthModel()
        listener.onEvent(Response.Loading)
        PaymentServiceProvider.service().walletAutoDebit(auth.merchantKey, auth.accountKey, customer(base64), base64, checkSum, GraphQlWallet.valueOf(wallet.name),
            auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "", offerTags,
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID), null)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe({ debit ->
                val paid = debit?.paymentResult
                if (paid != null) {
                    listener.onEvent(Response.Complete(Gson().fromJson(Gson().toJson(paid), PaymentResult::class.java)))
                } else {
                    activity.startActivityForResult(
                        WalletActivity.createIntent(activity, base64, checkSum, RalleNia.CHARGE, wallet, offerTags, debit?.chargeUrl, walletBalance),
                        requestCode
                    )
                }
            }, { listener.onEvent(Response.Error(it)) })
    }

    /**
     * Links (creates) the SDK's own wallet account: the onboarding screen
     * (com.alralin.ui.onboarding.WalletOnboardingActivity, named by class as it is not built yet).
     */
    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        activity.startActivityForResult(
            Intent().setClassName(activity, "com.alralin.ui.onboarding.WalletOnboardingActivity")
                .putExtra("base64_request", base64)
                .putExtra("checksum", checkSum)
                .putExtra("dreamx_wallet_info", walletInfo),
            requestCode
        )
    }

    /** Sends the OTP that links (creates) the customer's [wallet] account to [phone]. */
    fun sendOtp(phone: String, base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<SendOtpResult>) {
        val auth = base64.asAuthModel()
        val customer = Customer(auth.customer.id, Input.fromNullable(phone), Input.fromNullable(auth.customer.email), Input.absent())
        PaymentServiceProvider.service().walletSendOtp(auth.merchantKey, auth.accountKey, customer, base64, checkSum, deviceId(),
            GraphQlWallet.valueOf(wallet.name))
            .map { SendOtpResult(phone, it?.validateToken ?: throw IllegalStateException("The gateway sent no OTP")) }
            .deliverTo(listener)
    }

    /** Checks the OTP that links the customer's existing [wallet] account; the listener gets the linked wallet. */
    fun verifyOtp(base64: String, checkSum: String, wallet: Wallet, otp: String, validateToken: String, listener: ResponseListener<WalletDetails>) {
        val auth = base64.asAuthModel()
        PaymentServiceProvider.service().walletOtpValidate(auth.merchantKey, auth.accountKey, customer(base64), otp, validateToken, base64,
            checkSum, deviceId(), GraphQlWallet.valueOf(wallet.name), auth.amount, null)
            .map { linked ->
                app.AnalyticsTracker.INSTANCE.onWalletLinkStatus(auth, wallet.name, linked)
                WalletDetails(wallet, linked.isLinked == true, linked.balance)
            }
            .deliverTo(listener)
    }

    /** The wallet screen's link flow (its layout's), for a result under [requestCode]. */
    fun link(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        activity.startActivityForResult(
            WalletActivity.createIntent(activity, base64, checkSum, RalleNia.LINK_ACCOUNT, wallet, null, null, null), requestCode)
    }

    /** Checks the OTP and opens the wallet account with the customer's KYC; the listener gets the linked wallet. */
    fun verifyOtpWithKyc(base64: String, checkSum: String, wallet: Wallet, otp: String, validateToken: String, walletInfo: DreamXWalletInfo,
                         listener: ResponseListener<WalletDetails>) {
        val auth = base64.asAuthModel()
        val kyc = walletInfo.kycInfo
        PaymentServiceProvider.service().walletValidateOtpWithKyc(auth.accountKey, auth.merchantKey, customer(base64), otp, validateToken, base64,
            checkSum, deviceId(), GraphQlWallet.valueOf(wallet.name),
            KYCInfo(Input.absent(), Input.absent(), kyc.firstName ?: "", kyc.lastName ?: "", kyc.dateOfBirth ?: "", kyc.pan ?: ""),
            auth.amount, null, null)
            .map { data ->
                val linked = data.walletValidateOtpWithKyc ?: throw IllegalStateException("The OTP was not accepted")
                WalletDetails(wallet, linked.isLinked == true, linked.balance, linked.displayMessage)
            }
            .deliverTo(listener)
    }

    /** Places the wallet's order of [orderType] for the order's amount; the listener gets its payment result (none while it is pending). */
    fun autoOrder(base64: String, checkSum: String, wallet: Wallet, orderType: WalletOrderType, listener: ResponseListener<PaymentResult?>) {
        val auth = base64.asAuthModel()
        listener.onEvent(Response.Loading)
        PaymentServiceProvider.service().walletCreateOrder(
            auth.accountKey, auth.merchantKey, customer(base64), base64, checkSum, GraphQlWallet.valueOf(wallet.name),
            auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "",
            deviceId(), null, OrderTypeEnum.valueOf(orderType.name)
        ).map { java.util.Optional.ofNullable(it.walletCreateOrder.paymentResult) }
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe({ paid ->
                listener.onEvent(Response.Complete(paid.map { Gson().fromJson(Gson().toJson(it), PaymentResult::class.java) }.orElse(null)))
            }, { listener.onEvent(Response.Error(it)) })
    }

    private fun deviceId() = Settings.Secure.getString(lib.ContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private fun customer(base64: String) = base64.asAuthModel().customer.let {
        Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.absent())
    }

    /** The wallet order's charge URL (a debit of the order's amount). */
    private fun createOrder(context: Context, base64: String, checkSum: String, wallet: Wallet): Observable<String> {
        val auth = base64.asAuthModel()
        return PaymentServiceProvider.service().walletCreateOrder(
            auth.accountKey, auth.merchantKey, customer(base64), base64, checkSum, GraphQlWallet.valueOf(wallet.name),
            auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "",
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "", null, OrderTypeEnum.DEBIT
        ).map { it.walletCreateOrder.chargeUrl ?: throw IllegalStateException(it.walletCreateOrder.message) }
    }
}
