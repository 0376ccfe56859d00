package com.instabug.library.instacapture.screenshot

import android.app.Activity

/** Finds the root views a screenshot draws. */
object FieldHelper {
    /**
     * The activity's window root (its decor view), unless its id is one of the ignored view ids.
     */
    @JvmStatic
    fun getRootViews(activity: Activity, ignoredViewsIds: IntArray?): List<RootViewInfo> {
        val decor = activity.window?.peekDecorView() ?: return emptyList()
        if (ignoredViewsIds != null && decor.id in ignoredViewsIds) return emptyList()
        return listOf(RootViewInfo(decor))
    }
}
