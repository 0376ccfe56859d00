/*
 * Three-argument activity-result handler. It forwards the request code, the result code and the
 * optional intent, together with the stored wallet name and impl's app feature, to
 * D11PaymentManager.handleActivityResult, and it always returns NoResult.
 */
package com.app.dream11.react

import android.content.Intent

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import common.NoResult

internal class WalletAccountCallback(private val walletName: String, private val impl: D11ReactJSIModuleImpl) : Lambda<NoResult>(3),
    Function3<Int, Int, Intent?, NoResult> {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?): NoResult {
        D11PaymentManager.handleActivityResult(requestCode, resultCode,
            data, walletName, impl.appFeature)
        return NoResult.INSTANCE
    }

}
