package com.app.dream11.react

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

/** The module's React context and screen in front, for the actions that run outside the module. */
internal val D11ReactJSIModuleImpl.reactApplicationContext: ReactApplicationContext
    get() = reactContext()

internal val D11ReactJSIModuleImpl.currentActivity: Activity?
    get() = activityInFront()
