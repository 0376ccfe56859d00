package common

import android.content.Context

/**
 * The screen's height read from the display metrics of a context (its width: o.AppUtils.getScreenWidth).
 */
object ScreenUtils {
    /** The height of the screen in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
