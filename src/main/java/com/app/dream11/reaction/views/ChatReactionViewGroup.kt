/*
 * Builds a chat reaction popup from a background view plus one ChatReactionView per configured
 * reaction, all added as children of the ReactionViewGroup base. show records the raw touch point
 * as centerPoint and stores the alignment. It then calls onSizeChanged directly to recompute the
 * horizontal offset and top position before making the popup visible and sliding it in. Tapping a
 * reaction forwards it to reactionSelectedListener. setAddVerticalOffset must be called before
 * show to affect the placement.
 */
package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import common.ReactionAnimation
import common.ReactionViewConfig
import kotlin.math.max
import kotlin.math.roundToInt
import com.app.dream11Pro.R

class ChatReactionViewGroup(
  context: Context,
  config: ReactionViewConfig,
  private val leftOffset: Int,
  private val rightOffset: Int,
  private val verticalOffset: Int,
  private val itemWidth: Int,
) : ReactionViewGroup(
  context,
  config,
  leftOffset,
  verticalOffset,
  itemWidth,
) {

  private val startInset =
    resources.getDimensionPixelOffset(R.dimen.chat_reaction_popup_start_inset)

  override val rightSpace: Int
    get() = 0

  override val backgroundView: View

  override val reactionViews: List<ChatReactionView>

  private val reactionPadding =
    context.resources.getDimensionPixelSize(R.dimen.chat_reaction_margin)

  private var alignment: ChatReactionAlignment = ChatReactionAlignment.LEFT

  private var addVerticalOffset = true

  fun setAddVerticalOffset(value: Boolean) {
    addVerticalOffset = value
  }

  init {
    val reactionMargin = resources.getDimensionPixelSize(R.dimen.chat_reaction_margin)

    // Start, end and bottom get padding but the top does not; with clipToPadding off, children may
    // draw into that padding.
    setPadding(reactionMargin, 0, reactionMargin, reactionMargin)

    clipToPadding = false

    setOnTouchListener(null)
    isAnimating = false

    val background = View(context)

    background.layoutParams = ViewGroup.LayoutParams(
      itemWidthPx(),
      itemHeightPx()
    )

    background.setBackgroundResource(com.app.dream11Pro.R.drawable.bg_chat_reaction)
    background.id = -181_203_708

    background.elevation = resources.getDimensionPixelSize(R.dimen.chat_reaction_elevation).toFloat()
    addView(background)
    backgroundView = background
    reactionViews = config.reactions.map { item ->
      val reactionView = ChatReactionView(context, item) {
        reactionSelectedListener?.invoke(it)
      }
      reactionView.layoutParams = ViewGroup.LayoutParams(
        reactionSizePx(),
        reactionSizePx()
      )
      reactionView.setPadding(
        reactionPadding,
        reactionPadding,
        reactionPadding,
        reactionPadding
      )
      // Each reaction view's id is derived from its key's hash.
      reactionView.id = item.key.hashCode()
      addView(reactionView)
      reactionView
    }.toList()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // For CENTER with w = 1000 and itemWidthPx() = 600, xPos is 200; a negative result, as with a
    // popup wider than w, is clamped to 0.
    val xPos = when (alignment) {
      ChatReactionAlignment.LEFT -> leftOffset
      ChatReactionAlignment.CENTER -> max(0, (w - itemWidthPx()) / 2)
      ChatReactionAlignment.RIGHT -> max(
        0,
        w - itemWidthPx() - rightOffset
      )
    }

    animationOffset = xPos
    topPosition = centerPoint.y - verticalOffset - itemHeightPx()

    // The vertical position is overridden depending on the space left below.
    when {
      // Branches are checked in order. The second keeps the above-center value already set, and
      // the last uses bottomSpace alone.
      bottomSpace < itemHeightPx() ->
        topPosition = centerPoint.y + startInset - verticalOffset
      addVerticalOffset && bottomSpace < itemHeightPx() + startInset ->
        topPosition = centerPoint.y - verticalOffset - itemHeightPx()
      else ->
        topPosition = bottomSpace - startInset
    }
  }

  fun show(event: MotionEvent, alignment: ChatReactionAlignment) {
    centerPoint = Point(event.rawX.roundToInt(), event.rawY.roundToInt())
    textLocaleOffset = defaultTextLocaleOffset
    this.alignment = alignment
    // Called with the unchanged size, so positions are recomputed for each show even when the view
    // size stays the same.
    onSizeChanged(width, height, width, height)
    visibility = VISIBLE
    // Slides the popup from one item height below its final position up to zero offset.
    playAnimation(
      ReactionAnimation.Translation.Vertical(itemHeightPx() to 0)
    )
  }
}
