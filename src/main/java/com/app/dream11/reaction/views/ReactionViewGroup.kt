package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import common.ReactionAnimation
import common.ReactionViewConfig
import reactions.ReactionItem

/**
 * The reaction picker: a background and a row of reactions, drawn at (animationOffset, topPosition)
 * of this view, which fills its parent. Subclasses give the views and place the row for a touch
 * (centerPoint); a pick goes to the selected listener, and with dismissOnSelect closes the picker.
 */
abstract class ReactionViewGroup(
    context: Context,
    private val config: ReactionViewConfig,
    private val startOffset: Int,
    private val verticalOffset: Int,
    private val itemWidth: Int,
) : ViewGroup(context) {

    abstract val rightSpace: Int
    abstract val backgroundView: View
    abstract val reactionViews: List<ReactionView>

    private var selectedListener: ((ReactionItem?) -> Boolean)? = null
    private var dismissListener: (() -> Unit)? = null

    protected var isAnimating = false
    protected var animationOffset = startOffset
    protected var topPosition = verticalOffset
    protected var centerPoint = Point()
    protected var textLocaleOffset = 0
    protected val defaultTextLocaleOffset = 0

    /** The room below the touch, down to this view's bottom. */
    protected val bottomSpace: Int
        get() = height - centerPoint.y

    /** Hears a pick (null: none); with dismissOnSelect the picker closes after it. */
    protected val reactionSelectedListener: ((ReactionItem?) -> Boolean)?
        get() = selectedListener?.let { listener ->
            { reaction: ReactionItem? ->
                val handled = listener(reaction)
                if (config.dismissOnSelect) dismiss()
                handled
            }
        }

    fun setReactionSelectedListener(listener: (ReactionItem?) -> Boolean) {
        selectedListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun reactionSizePx(): Int = config.itemSize

    fun itemWidthPx(): Int {
        val count = config.reactions.size
        return count * config.itemSize + (count - 1).coerceAtLeast(0) * config.spacing + 2 * config.padding
    }

    fun itemHeightPx(): Int = config.itemSize + 2 * config.padding

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(child.layoutParams.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(child.layoutParams.height, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.layout(animationOffset, topPosition, animationOffset + itemWidthPx(), topPosition + itemHeightPx())
        var left = animationOffset + config.padding
        val top = topPosition + config.padding
        reactionViews.forEach {
            it.layout(left, top, left + reactionSizePx(), top + reactionSizePx())
            left += reactionSizePx() + config.spacing
        }
    }

    /** Brings the picker in: a slide when the config animates, else straight to the end. */
    fun playAnimation(animation: ReactionAnimation) {
        requestLayout()
        when (animation) {
            is ReactionAnimation.Translation.Vertical -> {
                val (from, to) = animation.offsets
                if (!config.animated) {
                    translationY = to.toFloat()
                    return
                }
                isAnimating = true
                translationY = from.toFloat()
                animate().translationY(to.toFloat()).withEndAction { isAnimating = false }.start()
            }
        }
    }

    fun hide() {
        animate().cancel()
        isAnimating = false
        visibility = View.GONE
    }

    /** The picker closes itself and tells its dismiss listener. */
    private fun dismiss() {
        hide()
        dismissListener?.invoke()
    }
}
