package com.instabug.apm.lifecycle

import com.instabug.apm.cache.model.AppLaunchCacheModel

/** Builds the record of an app launch from its stages. */
interface AppLaunchEventsProvider {
    fun buildAppLaunchData(screenName: String, type: String, appLaunchDataRepository: AppLaunchDataRepository): AppLaunchCacheModel?
}
