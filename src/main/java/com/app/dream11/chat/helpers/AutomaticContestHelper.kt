/*
 * Decides whether a chat channel qualifies for the automatic contest feature and builds the two
 * contest type entries offered there; a null channel makes the public checks return null.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import common.ContestTypeItem
import common.ItemClickListener
import o.ResourceProvider

class AutomaticContestHelper {
    fun isGroupChannel(channel: IChatChannel?): Boolean? {
        return channel?.isGroupChannel
    }

    fun isGroupAdmin(channel: IChatChannel?): Boolean? {
        return channel?.isUserOperator
    }

    private fun getMemberCount(channel: IChatChannel?): Int {
        // A null channel or null count counts as one member, which fails the more-than-one test
        // below.
        return channel?.memberCount ?: 1
    }

    fun shouldStartAutomaticContestFeature(channel: IChatChannel?): Boolean {
        // Comparing with true turns a null flag into false, so this needs a group channel, an
        // operator user and at least two members.
        return isGroupChannel(channel) == true &&
                isGroupAdmin(channel) == true &&
                getMemberCount(channel) > 1
    }

    fun showContestTypePopup(
        resourceProvider: ResourceProvider,
        itemClickListener: ItemClickListener? = null,
        isBottomItem: Boolean = false
    ): ArrayList<ContestTypeItem> {
        val contestList = arrayListOf<ContestTypeItem>()
        // 36 and 35 are the contest type ids of the two entries
        contestList.add(
            ContestTypeItem(
                36,
                resourceProvider.getString(R.string.chat_table_talk),
                R.drawable.ic_private_contest,
                isBottomItem = false,
                itemClickListener = itemClickListener
            )
        )
        // Only this last entry takes the caller's isBottomItem; the first is always false.
        contestList.add(
            ContestTypeItem(
                35,
                resourceProvider.getString(R.string.chat_group_leaderboard),
                R.drawable.ic_group_leaderboard,
                isBottomItem = isBottomItem,
                itemClickListener = itemClickListener
            )
        )
        return contestList
    }

    fun shouldShowNotification(groupId: String, channel: IChatChannel?): Boolean {
        // True only when the channel has a URL different from groupId; a null channel or URL gives
        // false.
        return channel?.channelUrl?.let { it != groupId } ?: false
    }
}
