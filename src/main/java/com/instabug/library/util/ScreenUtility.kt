package com.instabug.library.util

import android.app.Activity
import android.os.Build

/** Screen measures the screenshot code needs. */
object ScreenUtility {
    /** The width of a display cutout on the left of the activity's window, 0 where there is none. */
    @JvmStatic
    fun getLeftCutoutIfApplicable(activity: Activity): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        return activity.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0
    }
}
