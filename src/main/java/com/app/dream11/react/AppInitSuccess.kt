package com.app.dream11.react

import com.app.dream11.model.AppInit
import com.facebook.react.bridge.Promise

import common.VersionUpdateHelper

/**
 * Resolves [callback] with the mapped version update model of an [AppInit].
 *
 * @param callback The [Promise] object to resolve with the mapped data.
 */
class AppInitSuccess(private val callback: Promise) : (AppInit) -> Unit {
    override fun invoke(init: AppInit) {
        val versionUpdateModel = init.getVersionUpdateModel()
        // Only the version update model of AppInit reaches JS, and the rest of it is dropped.
        callback.resolve(VersionUpdateHelper.toReactMap(versionUpdateModel))
    }
}
