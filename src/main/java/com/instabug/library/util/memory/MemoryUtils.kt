/*
 * Asks the activity manager for a fresh memory snapshot and returns its low-memory flag.
 */
package com.instabug.library.util.memory

import android.app.ActivityManager
import android.content.Context

/** Memory checks. */
object MemoryUtils {
    /** Whether the system reports low memory now. */
    @JvmStatic
    fun isLowMemory(context: Context): Boolean {
        // A null service, or one that is not an ActivityManager, reads as not low.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }
}
