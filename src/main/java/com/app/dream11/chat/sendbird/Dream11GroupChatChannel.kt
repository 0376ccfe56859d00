/*
 * Wraps a group channel for display. A true group chat shows its own name and cover image, while a
 * one-on-one chat shows the other member's team name and picture. Both values are worked out
 * lazily once and then reused.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role

class Dream11GroupChatChannel(
    groupChannel: GroupChannel,
    dataExtractor: ISendbirdDataExtractor,
) : BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {
    override fun isUserOperator(): Boolean {
        return groupChannel.myRole == Role.OPERATOR
    }

    override fun refresh() = refreshChannel()

    /**
     * Held by lazy, so it is computed on first read and kept for the object's life, and a later
     * refresh() leaves it unchanged. A channel that is neither kind gives an empty string.
     */
    private val profilePicToShow: String by lazy {
        when {
            groupChannel.isGroupChat() -> groupChannel.coverUrl
            groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
                val member = dataExtractor.getGroupUser(groupChannel.members[0])
                // With members [me, X], member 0 is the current user, so X's picture is used. A
                // null URL becomes an empty string.
                if (!member.isCurrentUser) {
                    member.profilePicUrl ?: ""
                } else {
                    dataExtractor.getGroupUser(groupChannel.members[1]).profilePicUrl ?: ""
                }
            }
            else -> ""
        }
    }

    private val groupName: String by lazy {
        when {
            groupChannel.isGroupChat() -> groupChannel.name
            groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
                val member = dataExtractor.getGroupUser(groupChannel.members[0])
                if (!member.isCurrentUser) {
                    member.teamName
                } else {
                    dataExtractor.getGroupUser(groupChannel.members[1]).teamName
                }
            }
            else -> ""
        }
    }

    override fun getChannelName(): String {
        return groupName
    }

    override fun getChannelProfileUrl(): String {
        return profilePicToShow
    }
}
