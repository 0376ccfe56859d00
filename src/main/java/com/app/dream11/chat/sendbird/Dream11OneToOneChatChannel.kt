/*
 * Wraps a one-to-one channel around the other member, who is picked from the first two members,
 * and answers membership-state questions for both sides. The opponent is resolved at construction
 * and again on each refresh. The channel's name and picture come from the opponent and fall back
 * to empty strings.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.isOnOnOneGhostChannel
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState

class Dream11OneToOneChatChannel(
    groupChatChannel: GroupChannel,
    dataExtractor: ISendbirdDataExtractor,
) : BaseChatChannel(groupChatChannel, dataExtractor), IOneToOneChatChannel {

    private var opponentUser: IGroupUser? = null
    override fun getOpponent(): IGroupUser? = opponentUser

    /**
     * This runs after opponentUser's null initializer because Kotlin initializes in declaration
     * order, so the value set here is kept.
     */
    init {
        initializeOpponent()
    }

    override fun amInInvitedState(): Boolean {
        return groupChannel.myMemberState == MemberState.INVITED
    }

    override fun amInJoinedState(): Boolean {
        return groupChannel.myMemberState == MemberState.JOINED
    }

    override fun isOpponentInInvitedState(): Boolean {
        return opponentUser?.isMemberInvited ?: false
    }

    override fun isOpponentInJoinedState(): Boolean {
        return opponentUser?.hasMemberJoined ?: false
    }

    override fun isDM(): Boolean {
        return groupChannel.isOneOnOneChat()
    }

    private fun initializeOpponent() {
        // With fewer than two members there is no opponent, so the opponent state checks return
        // false and the name and picture are empty.
        opponentUser = if (groupChannel.members.size >= 2) {
            val member = dataExtractor.getGroupUser((groupChannel.members[0]))
            if (!member.isCurrentUser) {
                member
            } else {
                dataExtractor.getGroupUser(groupChannel.members[1])
            }
        } else {
            null
        }
    }

    override fun getChannelName(): String {
        return getOpponent()?.teamName ?: ""
    }

    override fun getChannelProfileUrl(): String {
        return getOpponent()?.profilePicUrl ?: ""
    }

    override fun isGhostChannel(): Boolean {
        return groupChannel.isOnOnOneGhostChannel()
    }

    private fun reinitializeData() {
        initializeOpponent()
    }

    /**
     * Re-derives the opponent each time a value comes through, then passes that value on
     * unchanged.
     */
    override fun refresh() = refreshChannel().map {
        reinitializeData()
        it
    }

    override fun isUserOperator(): Boolean {
        return false
    }
}
