package common

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import o.roundedBackground

/**
 * The rounded backgrounds of the stories SDK's product and cart views (ProductImageListView,
 * CartIndicatorView): the view's roundedBackground (o/StyledBackground),
 * with the radius in pixels.
 */
object BackgroundFactory {
    fun create(view: View, @ColorInt color: Int, radius: Int, @ColorInt strokeColor: Int, strokeWidth: Int): GradientDrawable =
        view.roundedBackground(color, radius.toFloat(), strokeColor, strokeWidth)

    /** A border: [defaults] bit 1 leaves the fill at its default, transparent, whatever [color] says. */
    fun createBorder(
        view: View,
        @ColorInt color: Int,
        radius: Int,
        @ColorInt strokeColor: Int,
        strokeWidth: Int,
        defaults: Int
    ): GradientDrawable = create(view, if (defaults and 1 != 0) 0 else color, radius, strokeColor, strokeWidth)
}
