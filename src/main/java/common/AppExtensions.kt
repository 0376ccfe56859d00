package common

import android.app.Activity
import com.app.dream11.model.FlowStateResult

/**
 * The chat window's helpers: the members of common/Extensions.kt
 * (its file facade is ExtensionsKt).
 */
object AppExtensions {
    /** Whether the soft keyboard covers part of the window: its visible frame ends over 50dp above the screen's bottom. */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = activity.isKeyboardVisible()

    /** A result's extra as text, or null when it has none. */
    @JvmStatic
    fun getString(result: FlowStateResult, key: String): String? = result.getStateString(key)
}
