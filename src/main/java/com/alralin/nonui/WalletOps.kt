package com.alralin.nonui

import android.app.Activity

import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet

import payments.PaymentApi
import payments.PaymentDelegate
import payments.PaymentFeature
import payments.WalletGateway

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
}
