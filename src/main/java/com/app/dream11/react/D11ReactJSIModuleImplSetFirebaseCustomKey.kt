/*
 * Records one key/value pair. invoke() writes it through CustomKeyLogger and then passes only the
 * value to the app feature's setCustomValue, returning NoResult.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.CustomKeyLogger
import common.NoResult

internal class D11ReactJSIModuleImplSetFirebaseCustomKey(private val key: String, private val value: String, private val impl: D11ReactJSIModuleImpl) : Lambda<NoResult>(0),
    Function0<NoResult> {
    override fun invoke(): NoResult {
        invokeAction()
        return NoResult.INSTANCE
    }

    fun invokeAction() {
        CustomKeyLogger.setCustomKey(key, value)
        // The key is not forwarded here, so the app feature receives only the value.
        impl.appFeature.setCustomValue(value)
    }

}
