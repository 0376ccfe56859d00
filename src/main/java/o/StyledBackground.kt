/*
 * Builds GradientDrawable view backgrounds from st_default_interactive_bg: roundedBackground
 * applies one radius to all four corners through cornerBackground, which fills, optionally strokes
 * and rounds a mutated copy.
 */
package o

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.storyly.R

fun View.roundedBackground(
    @ColorInt color: Int = 0,
    radius: Float,
    @ColorInt strokeColor: Int? = null,
    strokeWidth: Int = 0
): GradientDrawable {
    return cornerBackground(
        color = color,
        topLeft = radius,
        topRight = radius,
        bottomLeft = radius,
        bottomRight = radius,
        strokeColor = strokeColor,
        strokeWidth = strokeWidth
    )
}

fun View.cornerBackground(
    @ColorInt color: Int = 0,
    topLeft: Float, topRight: Float,
    bottomRight: Float, bottomLeft: Float,
    @ColorInt strokeColor: Int? = null,
    strokeWidth: Int = 0
): GradientDrawable {
    // mutate() keeps these edits off other users of the shared resource drawable; the cast fails
    // unless that resource is a GradientDrawable.
    val background = (AppCompatResources.getDrawable(
        context,
        R.drawable.st_default_interactive_bg
    ) as GradientDrawable).mutate() as GradientDrawable
    background.setColor(color)
    // With a null strokeColor, strokeWidth is ignored and the drawable keeps its own stroke.
    if (strokeColor != null) {
        background.setStroke(strokeWidth, strokeColor)
    }
    // cornerRadii takes an x,y pair per corner, clockwise from top-left, so each radius appears
    // twice; topLeft 8f fills slots 0 and 1.
    background.cornerRadii = floatArrayOf(
        topLeft, topLeft,
        topRight, topRight,
        bottomRight, bottomRight,
        bottomLeft, bottomLeft
    )
    return background
}
