package common

import com.app.dream11.model.FlowStateResult

/** The image edit screen's names (in common) for the types they stand for. */
typealias ImageEditViewEvent = o.ImageEditEvent

/** A result's extra as text (a returned file as its path), or null when it has none. */
fun FlowStateResult.getStringExtra(key: String): String? = AppExtensions.getString(this, key)

/** The soft keyboard, as the image edit screen calls it (o.AppUtils'). */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(context: android.content.Context, view: android.view.View) = o.AppUtils.hideKeyboard(context, view)
}
