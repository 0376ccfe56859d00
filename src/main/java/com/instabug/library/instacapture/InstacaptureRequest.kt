package com.instabug.library.instacapture

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity a screenshot is taken of; held weakly, so a request kept after the activity is gone
 * gives null.
 */
class InstacaptureRequest(activity: Activity) {
    private val activityRef = WeakReference(activity)

    val activity: Activity? get() = activityRef.get()
}
