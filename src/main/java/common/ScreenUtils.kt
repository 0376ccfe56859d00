package common

import android.content.Context

/**
 * Screen sizes read from the display metrics of a context.
 */
object ScreenUtils {
    /** The width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()
}
