/*
 * Adapts two function values to PermissionCallback. A grant passes the stored map to
 * onSuccessAction, while failure and cancel are treated the same way and both run onFailureAction.
 * No result goes back to the caller.
 */
package com.app.dream11.react

import java.io.Serializable
import java.util.HashMap

import common.NoResult
import common.PermissionCallback
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class D11ReactJSIModuleImplPermissionCallback(private val onSuccessAction: Function1<in HashMap<String, Serializable?>, NoResult>,
                                  private val map: HashMap<String, Serializable?>, private val onFailureAction: Function0<NoResult>) : PermissionCallback {
    override fun onSuccess() {
        onSuccessAction.invoke(map)
    }

    override fun onFailure() {
        onFailureAction.invoke()
    }

    override fun onCancel() {
        onFailureAction.invoke()
    }

}
