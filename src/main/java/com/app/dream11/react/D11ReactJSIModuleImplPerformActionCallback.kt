/*
 * Permission callback for the storage request in the download-update action. When the permission
 * is granted it starts the app update with the stored data, and when it is refused or cancelled it
 * reports an update error through appImpl.
 */
package com.app.dream11.react

import java.io.Serializable
import java.util.HashMap

import common.PermissionCallback

class D11ReactJSIModuleImplPerformActionCallback(private val data: HashMap<String, Serializable?>, private val impl: D11ReactJSIModuleImpl,
                                                 private val appImpl: D11ReactJSIModuleImpl) : PermissionCallback {
    override fun onSuccess() {
        impl.startAppUpdate(data)
    }
    override fun onFailure() {
        appImpl.appUpdateError()
    }

    override fun onCancel() {
        appImpl.appUpdateError()
    }

}
