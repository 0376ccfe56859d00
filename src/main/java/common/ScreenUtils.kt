package common

import android.content.Context

/**
 * Screen sizes read from the display metrics of a context.
 */
object ScreenUtils {
    /** The width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    /** The height of the screen in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
