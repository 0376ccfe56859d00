/*
 * Provides screen-size helpers built on the system display metrics, which are read once lazily and
 * then reused. Sizes scale linearly from reference dimensions or from density.
 */
@file:JvmName("ScreenMetrics")

package o

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.roundToInt

private val displayMetricsLazy = lazy { Resources.getSystem().displayMetrics }

val displayMetrics: DisplayMetrics
    get() {
        return displayMetricsLazy.value
    }

val screenRect: Rect
    get() = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)

// Largest 16:9 portrait rectangle that fits the screen.
val sixteenNineRect: Rect
    get() {
        // For example, 1080x2400 gives a ratio of 2.22, which is taller than 16:9, so the height
        // is clamped to 1080*1.7778=1920. A wider screen clamps the width instead.
        val ratio = screenRect.height() / screenRect.width().toFloat()
        return if (ratio >= 1.7777778f) {
            Rect(0, 0, screenRect.width(), (screenRect.width() * 1.7777778f).toInt())
        } else {
            Rect(0, 0, (screenRect.height() / 1.7777778f).toInt(), screenRect.height())
        }
    }

/**
 * Scales proportionally to the screen: 296 on a 2400px-tall screen gives 2400*296/592=1200.
 */
fun scaleHeight(value: Float, ref: Float = 592f) = ((displayMetrics.heightPixels * value) / ref).toInt()
fun scaleWidth(value: Float, ref: Float = 361f) = ((displayMetrics.widthPixels * value) / ref).toInt()

fun scaleByDensityDpi(i: Int): Float = i * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160)

fun Number.toPixels(): Int = (this.toFloat() * displayMetrics.density).roundToInt()
