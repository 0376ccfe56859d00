/*
 * Sets the top gap above each chat message row. The gap is smaller when the previous message has
 * the same sender and larger otherwise, and admin, admin-template and unsupported messages get the
 * larger gap. Offsets are only set when the RecyclerView's adapter is a MultiListAdapter whose
 * section is a HeaderFooterWithChildrenAdapter with an ItemSource child; any other adapter layout
 * leaves them untouched. A global position is translated to a section position and then to a child
 * index before the message is looked up.
 */
package com.app.dream11.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.ItemSource
import com.garmeza.androidhelpers.adapters.MultiListAdapter

class ChatSpacingItemDecoration(
    private val spaceBetweenSameSenders: Int,
    private val spaceBetweenDifferentSenders: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        // Skips the first row, detached views (NO_POSITION, -1) and a missing adapter, leaving
        // their offsets as they are.
        if (adapter == null || position - 1 < 0) return

        if (adapter is MultiListAdapter) {
            val subAdapterAndDecodedPosition = adapter.getSubAdapterAndDecodedPosition(position)
            val subAdapter = subAdapterAndDecodedPosition.subAdapter
            // decodedPosition is relative to the section, not to the whole list.
            val newPosition = subAdapterAndDecodedPosition.decodedPosition

            if (subAdapter is HeaderFooterWithChildrenAdapter) {
                // Position 0 of the section is its header
                if (newPosition != 0) {
                    // Removes the header slot to get the child index; for example, section
                    // position 3 is child item 2.
                    val correctedPosition = newPosition - 1

                    val childSubAdapter = subAdapter.childAdapter

                    if (childSubAdapter is ItemSource<*>) {
                        val previousIndex = correctedPosition - 1

                        // The first message of a section has no previous item to compare with, so
                        // it gets no top offset.
                        if (previousIndex >= 0) {
                            val chatCurrentMessageItem =
                                childSubAdapter.getItem(correctedPosition) as ChatMessageVM
                            val currentMessage = chatCurrentMessageItem.iMessage
                            if (currentMessage is ChatAdminMessage ||
                                currentMessage is IAdminTemplateMessage ||
                                currentMessage is UnsupportedMessage
                            ) {
                                // These messages are always spaced as if from a different sender,
                                // whatever came before them.
                                outRect.top = spaceBetweenDifferentSenders
                            } else {
                                val chatMessageItem =
                                    childSubAdapter.getItem(previousIndex) as ChatMessageVM
                                val previousMessage = chatMessageItem.iMessage
                                // Two consecutive messages with equal sender ids get
                                // spaceBetweenSameSenders; any difference gives the larger gap.
                                if (currentMessage.senderId.equals(previousMessage.senderId)) {
                                    outRect.top = spaceBetweenSameSenders
                                } else {
                                    outRect.top = spaceBetweenDifferentSenders
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
