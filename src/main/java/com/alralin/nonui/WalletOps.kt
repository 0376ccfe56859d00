package com.alralin.nonui

import android.app.Activity

import com.alralin.commons.wallets.Wallet

import payments.WalletGateway

/**
 * The SDK's wallet calls (AlraLin.getWallet()): a payment opens the wallet screen for a result
 * under the caller's request code.
 */
object WalletOps {

    /** Charges [wallet] for the order, with the loyalty programmes (offer tags) given. */
    fun pay(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet, loyaltyPrograms: List<String>?) {
        WalletGateway.payWithWalletOffers(activity, requestCode, base64Request, checksum, wallet, loyaltyPrograms)
    }
}
