package common

import android.app.Activity
import android.graphics.Rect
import com.app.dream11.model.FlowStateResult

/**
 * The chat window's helpers under the name it calls them by (the file facade of common/Extensions.kt,
 * which is not built yet: see the README).
 */
object AppExtensions {
    /** Whether the soft keyboard covers part of the window: its visible frame ends over 50dp above the screen's bottom. */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val metrics = activity.resources.displayMetrics
        return metrics.heightPixels - (rect.bottom + 50 * metrics.density) > 0f
    }

    /** A result's extra as text, or null when it has none. */
    @JvmStatic
    fun getString(result: FlowStateResult, key: String): String? = result.getExtra(key)?.toString()
}
