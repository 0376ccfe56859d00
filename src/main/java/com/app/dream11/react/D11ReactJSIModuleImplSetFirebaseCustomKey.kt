package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.CustomKeyLogger
import common.NoArgFunction
import common.NoResult

internal class D11ReactJSIModuleImplSetFirebaseCustomKey(private val key: String, private val value: String, private val impl: D11ReactJSIModuleImpl) : Lambda<NoResult>(0),
    NoArgFunction<NoResult> {
    override fun invoke(): NoResult {
        invokeAction()
        return NoResult.INSTANCE
    }

    fun invokeAction() {
        CustomKeyLogger.setCustomKey(key, value)
        impl.appFeature.setCustomValue(value)
    }

}
