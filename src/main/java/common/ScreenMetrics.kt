package common

import android.graphics.Rect

/**
 * The screen's size as the stories SDK's product views ask for it: o.ScreenMetrics' screen
 * rectangle (the display's width and height in pixels).
 */
object ScreenMetrics {
    fun screenBounds(): Rect = o.screenRect
}
