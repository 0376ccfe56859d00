/*
 * Overlay layer that hosts a chat reaction picker. Assigning a non-empty availableReactions builds
 * a ChatReactionViewGroup once and adds it as a child; showReactions opens it at a touch event and
 * hideReaction closes it. A picked reaction reaches overlayListener.userReacted before the overlay
 * hides. The isShowing flag stops show and hide from running twice in a row.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.reaction.views.ChatReactionViewGroup
import reactions.ReactionConfigFactory
import reactions.ReactionItem
import com.app.dream11Pro.R

class ChatReactionOverlayView : FrameLayout {
    var overlayListener: IChatReactionOverlayListener? = null
    /**
     * Each assignment stores the list, but the picker is built only on the first non-empty one;
     * later lists are not applied to it.
     */
    var availableReactions: List<ReactionItem>? = null
        set(value) {
            field = value
            setReactionsPopup()
        }
    private var isShowing = false
    private var view: ChatReactionViewGroup? = null
    private var viewDataBinding: ViewDataBinding? = null

    /**
     * This constructor inflates no popup layout, unlike the AttributeSet one.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_chat_reaction_popup,
            null,
            false
        )
        addView(viewDataBinding?.root)
    }

    /**
     * Returns at once while already shown; the picker opens only once availableReactions has built
     * it, and otherwise just this overlay becomes visible.
     */
    fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment) {
        if (isShowing) return
        this.visibility = View.VISIBLE
        view?.let {
            isShowing = true
            it.show(event, alignment)
        }
    }

    fun setAddVerticalOffset(addVerticalOffset: Boolean) {
        view?.setAddVerticalOffset(addVerticalOffset)
    }

    /**
     * Does nothing unless shown; with isListenerSet false the overlay hides without notifying
     * overlayListener.
     */
    fun hideReaction(isListenerSet: Boolean, isDismissedByUser: Boolean = false) {
        if (!isShowing) return
        view?.hide()
        isShowing = false
        this.visibility = View.GONE
        if (isListenerSet) overlayListener?.onOverlayDismissed(isDismissedByUser)
    }

    private fun setReactionsPopup() {
        if (availableReactions.isNullOrEmpty() || view != null) return

        val config =
            ReactionConfigFactory.create(
                context,
                availableReactions!!,
                {
                    setItemSize(context.resources.getDimensionPixelSize(R.dimen.chat_reaction_size))
                    setSpacing(context.resources.getDimensionPixelSize(R.dimen.chat_reaction_size))
                    setPadding(context.resources.getDimensionPixelSize(R.dimen.chat_reaction_popup_padding))
                    setAnimated(false)
                    setDismissOnSelect(true)
                }
            )

        // The top of the window's visible frame is added to the vertical offset passed to the
        // picker below.
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)

        view = ChatReactionViewGroup(
            context,
            config,
            context.resources.getDimensionPixelSize(2131165346),
            context.resources.getDimensionPixelSize(R.dimen.chat_reaction_popup_end_offset),
            resources.getDimensionPixelSize(R.dimen.chat_reaction_popup_vertical_offset) + rect.top,
            resources.getDimensionPixelSize(R.dimen.chat_reaction_popup_item_width)
        ).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
            setReactionSelectedListener(reactionSelectedListener)
            this@ChatReactionOverlayView.addView(this)
            setDismissListener(viewDismissListener)
        }

        // Clicks on the overlay itself, outside the picker, count as a dismissal by the user.
        setOnClickListener {
            hideReaction(isListenerSet = true, isDismissedByUser = true)
        }
    }

    /**
     * Called by the picker when it closes itself; it only resets state and visibility and does not
     * notify overlayListener.
     */
    val viewDismissListener: () -> Unit = {
        if (isShowing) {
            isShowing = false
            this.visibility = View.GONE
        }
    }

    /**
     * A null item means no reaction was chosen, so hideReaction reports isDismissedByUser true; a
     * chosen item reaches userReacted first, then onOverlayDismissed(false). Always returns true.
     */
    val reactionSelectedListener: (reaction: ReactionItem?) -> Boolean = {
        if (it != null) overlayListener?.userReacted(it)
        hideReaction(isListenerSet = true, isDismissedByUser = it == null)
        true
    }
}
