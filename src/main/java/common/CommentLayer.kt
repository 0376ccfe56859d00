package common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.fentavio.storyly.storylypresenter.storylylayer.CommentInputLayer
import kotlin.math.roundToInt

/*
 * What the stories SDK's comment layer (storylylayer/CommentInputLayer) reads: the
 * layer's data, the reaction it sends, its framed background, its sheet's show listeners and the
 * helpers it calls.
 */

/**
 * A comment layer of a story: its title, the placeholder of its box, its size (0 small, 1 medium,
 * 2 large), its colours (ARGB; a frame or border colour left out is the title's at the given alpha),
 * and, for a custom layout, its own text, box height and text size (percent of the frame's height).
 */
internal class CommentLayer(
    val title: String,
    val placeholder: String,
    val size: Int = 1,
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val titleColorValue: LayerColor? = null,
    val textColorValue: LayerColor? = null,
    val backgroundColorValue: LayerColor? = null,
    val inputBackgroundColorValue: LayerColor? = null,
    val frameColor: LayerColor? = null,
    val frameAlpha: Float = 0.2f,
    val borderColor: LayerColor? = null,
    val borderAlpha: Float = 0.3f,
    val sendButtonColor: LayerColor? = null,
    val sendIconColor: LayerColor? = null,
    val customText: String? = null,
    val customInputHeight: Float? = null,
    val customTextSize: Float? = null,
    val customMaxLines: Int? = null,
) {
    fun valueForSize(values: Array<Float>): Float = values[size.coerceIn(0, values.size - 1)]

    fun hasTitle() = title.isNotBlank()

    fun isCustomLayout() = customText != null

    fun titleColor() = titleColorValue ?: LayerColor(android.graphics.Color.BLACK)

    fun textColor() = textColorValue ?: LayerColor(android.graphics.Color.parseColor("#757575"))

    fun backgroundColor() = backgroundColorValue ?: LayerColor(android.graphics.Color.WHITE)

    fun inputBackgroundColor() = inputBackgroundColorValue ?: LayerColor(android.graphics.Color.parseColor("#F5F5F5"))

    /** The reaction that sends [comment] as the answer of the layer [item]. */
    fun createReaction(item: StorylyLayerItem, comment: String) = LayerReaction("comment", comment)
}

/** A user's answer to an interactive layer: the layer's kind and the answer. */
class LayerReaction(val type: String, val value: String)

/** [color] with its alpha set to [alpha] (0 to 1). */
internal fun applyAlpha(color: Int, alpha: Float): Int = (color and 0xFFFFFF) or ((alpha.coerceIn(0f, 1f) * 255).roundToInt() shl 24)

/** A layer view lets its children (the comment sheet, its animations) draw past its bounds. */
internal fun prepareLayerView(view: ViewGroup) {
    view.clipChildren = false
    view.clipToPadding = false
}

/**
 * The comment box's background: a rounded frame [frameWidth] pixels wide in [frameColor] (corners of
 * [outerRadius]) around a fill of [fillColor] (corners of [innerRadius]).
 */
internal class FrameBackgroundDrawable(
    private val outerRadius: Float,
    private val innerRadius: Int,
    private val frameWidth: Int,
    private val frameColor: Int,
    private val fillColor: Int,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val outer = RectF(bounds)
        paint.color = frameColor
        canvas.drawRoundRect(outer, outerRadius, outerRadius, paint)
        outer.inset(frameWidth.toFloat(), frameWidth.toFloat())
        paint.color = fillColor
        canvas.drawRoundRect(outer, innerRadius.toFloat(), innerRadius.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

/** When the comment sheet starts to show: the blurred story behind it, the sheet and its backdrop appear. */
internal class SheetShowStartListener(private val layer: CommentInputLayer) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        layer.applyBackgroundBitmap()
        layer.hiddenLayout.visibility = View.VISIBLE
        layer.sheetLayout.visibility = View.VISIBLE
    }
}

/** When the comment sheet has shown: it may close again, and the input takes the keyboard. */
internal class SheetShowEndListener(private val layer: CommentInputLayer) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layer.isSending = false
        layer.inputFieldView.requestFocus()
        (layer.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(layer.inputFieldView, InputMethodManager.SHOW_IMPLICIT)
    }
}
