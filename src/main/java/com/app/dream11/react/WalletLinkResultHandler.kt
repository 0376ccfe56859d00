package com.app.dream11.react

import android.content.Intent

import com.facebook.react.bridge.Promise

/**
 * Handler for wallet link result.
 *
 * @property walletChannel The channel name of the wallet.
 * @property callback The promise to resolve/reject the link result.
 * @constructor Creates a WalletLinkResultHandler instance.
 */
class WalletLinkResultHandler(private val walletChannel: String, private val callback: Promise) : (Int, Int, Intent?) -> Unit {
    /**
     * Invokes the lambda function with a given request code, result code, and intent data.
     *
     * @param requestCode The request code associated with the intent.
     * @param resultCode The result code returned by the activity.
     * @param data The data returned by the activity.
     */
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not forwarded, so only resultCode and data reach D11PaymentManager.
        // callback is handed on rather than settled here.
        D11PaymentManager.handleLinkResult(resultCode, data, walletChannel, callback)
    }
}
