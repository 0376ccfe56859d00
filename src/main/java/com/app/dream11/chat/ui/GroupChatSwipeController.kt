package com.app.dream11.chat.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11Pro.R

/**
 * Swipe a message of the chat window to the right to reply to it: the row springs back and the
 * handler hears of the message (the row's message, as its binding tags it). Rows with no message
 * (the day headers, the loaders) don't swipe.
 */
class GroupChatSwipeController(
    private val context: Context,
    private val swipeHandler: IMessageSwipeHandler
) : ItemTouchHelper.Callback() {

    /** Told of a message swiped to be replied to. */
    interface IMessageSwipeHandler {
        fun onMessageSwiped(message: ChatMessageVM)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (messageOf(viewHolder.itemView) != null) makeMovementFlags(0, ItemTouchHelper.RIGHT) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        messageOf(viewHolder.itemView)?.let { swipeHandler.onMessageSwiped(it) }
        // The row stays: it is drawn back in place.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
    }

    private fun messageOf(view: View): ChatMessageVM? {
        (view.getTag(R.id.tag_message) as? ChatMessageVM)?.let { return it }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                messageOf(view.getChildAt(index))?.let { return it }
            }
        }
        return null
    }
}
