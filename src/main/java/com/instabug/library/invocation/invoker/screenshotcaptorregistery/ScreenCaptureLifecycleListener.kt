package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity

/** Registers the SDK's screen-capture callback on each activity as it starts and stops. */
interface ScreenCaptureLifecycleListener {
    fun registerCallback(activity: Activity)

    fun unregisterCallback(activity: Activity)
}
