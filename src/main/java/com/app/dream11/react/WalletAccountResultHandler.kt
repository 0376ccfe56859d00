package com.app.dream11.react

import android.content.Intent

/**
 * Handles the result of a wallet account creation request.
 *
 * @param walletName The name of the wallet being created.
 * @param bridge The React Native bridge to communicate with the native module.
 */
class WalletAccountResultHandler(
    private val walletName: String,
    private val bridge: Dream11ReactBridge
) : (Int, Int, Intent?) -> Unit {
    /**
     * Handles the result of an activity launched by this [WalletAccountResultHandler].
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity
     *                   through its setResult().
     * @param data An Intent, which can return the result data to the caller (various data can be attached to Intent "extras")
     */
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded with its requestCode, and this handler does no filtering of
        // its own. bridge.appFeature is read when the result arrives, not when this handler is
        // created.
        D11PaymentManager.handleActivityResult(
            requestCode,
            resultCode,
            data,
            walletName,
            bridge.appFeature
        )
    }
}
