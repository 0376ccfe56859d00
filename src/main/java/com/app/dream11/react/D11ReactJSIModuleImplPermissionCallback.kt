package com.app.dream11.react

import java.io.Serializable
import java.util.HashMap

import common.NoArgFunction
import common.NoResult
import common.OneArgFunction
import common.PermissionCallback

/**
 * Adapts a permission result into the success or failure action; success hands over the map given
 * at construction.
 */
class D11ReactJSIModuleImplPermissionCallback(private val onSuccessAction: OneArgFunction<in HashMap<String, Serializable?>, NoResult>,
                                  private val map: HashMap<String, Serializable?>, private val onFailureAction: NoArgFunction<NoResult>) : PermissionCallback {
    override fun onSuccess() {
        onSuccessAction.invoke(map)
    }

    override fun onFailure() {
        onFailureAction.invoke()
    }

    /**
     * Cancelling is treated as a refusal, so the failure action runs for both.
     */
    override fun onCancel() {
        onFailureAction.invoke()
    }

}
