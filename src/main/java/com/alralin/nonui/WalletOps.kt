package com.alralin.nonui

import android.app.Activity

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.ui.wallets.WalletLinkActivity

import payments.PaymentApi
import payments.PaymentDelegate
import payments.PaymentFeature
import payments.WalletGateway
import o.WalletActions

/**
 * The SDK's wallet calls (AlraLin.getWallet()): a payment opens the wallet screen for a result
 * under the caller's request code.
 */
object WalletOps {
    private val api: PaymentApi = PaymentDelegate(PaymentFeature())

    /** Charges [wallet] for the order, with the loyalty programmes (offer tags) given. */
    fun pay(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet, loyaltyPrograms: List<String>?) {
        WalletGateway.payWithWalletOffers(activity, requestCode, base64Request, checksum, wallet, loyaltyPrograms)
    }

    /** Creates the customer's own wallet account (the onboarding screen) with [walletInfo]'s KYC. */
    fun linkWallet(activity: Activity, requestCode: Int, base64Request: String, checksum: String, walletInfo: DreamXWalletInfo) {
        api.linkWallet(activity, requestCode, base64Request, checksum, walletInfo)
    }

    /** Sends the OTP that links [wallet] to [phone] ([retry] when it is sent again). */
    fun sendOtp(phone: String, base64Request: String, checksum: String, wallet: Wallet, listener: ResponseListener<SendOtpResult>, retry: Boolean) {
        WalletActions.INSTANCE.sendOtp(wallet, phone, base64Request, checksum, retry, listener)
    }

    /** Links [wallet] with the OTP sent to the customer's phone; the listener gets the linked wallet. */
    fun verifyOtp(base64Request: String, checksum: String, wallet: Wallet, otp: String, validateToken: String, listener: ResponseListener<WalletDetails>) {
        WalletActions.INSTANCE.verifyOtp(wallet, otp, validateToken, base64Request, checksum, listener)
    }

    /**
     * Links [wallet]: a mobile-and-OTP wallet on the SDK's link screen (as the app's own route,
     * internal.WalletActions.link, sends it), any other on the wallet screen's link flow.
     */
    fun link(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet) {
        if (wallet == Wallet.PAYTM || wallet == Wallet.MOBIKWIK || wallet == Wallet.PHONEPE || wallet == Wallet.ALRALIN) {
            activity.startActivityForResult(WalletLinkActivity.newIntent(activity, wallet, base64Request, checksum, false), requestCode)
        } else {
            WalletActions.INSTANCE.linkAccount(activity, requestCode, wallet, base64Request, checksum)
        }
    }

    fun unlink(base64Request: String, checksum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        api.unlinkWallet(base64Request, checksum, wallet, listener)
    }

    /** Debits the linked wallet for [autoDebitAmount], or charges it on the wallet screen when the gateway asks to. */
    fun payOrAutoDebit(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet, autoDebitAmount: Double,
                       loyaltyPrograms: List<String>?, listener: ResponseListener<PaymentResult>) {
        WalletActions.INSTANCE.autoDebit(wallet, activity, requestCode, base64Request, checksum, loyaltyPrograms?.let { ArrayList(it) }, autoDebitAmount, listener)
    }

    fun verifyOtpWithKyc(base64Request: String, checksum: String, wallet: Wallet, otp: String, validateToken: String,
                         walletInfo: DreamXWalletInfo, listener: ResponseListener<WalletDetails>) {
        WalletActions.INSTANCE.verifyOtpWithKyc(wallet, otp, validateToken, base64Request, checksum, walletInfo, listener)
    }

    fun autoOrder(base64Request: String, checksum: String, wallet: Wallet, orderType: WalletOrderType, listener: ResponseListener<PaymentResult?>) {
        WalletActions.INSTANCE.autoOrder(null, null, base64Request, checksum, wallet, orderType, listener)
    }

    fun fetchWalletDetails(base64Request: String, checksum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        api.fetchWalletDetails(base64Request, checksum, wallet, listener)
    }
}
