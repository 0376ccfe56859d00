/*
 * A message view model uses this to call its chat window presenter. The view model reports taps on
 * links, cards, images and replies, long presses and double taps, reaction taps and media load
 * results, and the implementer decides what each one does.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * What a message of the chat window (ChatMessageVM) hands on to the window's presenter: taps on
 * links, cards, images, reactions and replies, and its gesture and load events.
 */
interface IMessageHandler {
    fun onLinkClicked(url: String)
    fun onLinkLongClicked(url: String)
    fun onContestJoinRequested(contestCardCard: ChatContestCard)
    fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)
    /**
     * Both gestures hand over the touch event along with the message view model. The touch event
     * is the same kind of value that ReactionViewPositionData carries to place the reaction
     * picker.
     */
    fun onMessageLongClicked(messageVM: ChatMessageVM, motionEvent: MotionEvent)
    fun onMessageDoubleTapped(messageVM: ChatMessageVM, motionEvent: MotionEvent)
    fun trackTeamCardLoaded(message: IMessage, hasLoadedSuccessfully: Boolean)
    fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String, canCreateTeam: Boolean)
    fun onGetSharedTeamClicked(message: IMessage, selection: String)
    /**
     * The CTA text may be null, but the url may not.
     */
    fun onAdminMessageCTAClicked(url: String, CTAText: String?)
    fun onGIFLoadingResponse(mediaId: String, t: Throwable?)
    fun onChatImageClicked(imagePath: String, message: IMessage)
    fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM)
    fun openReactionBottomSheet(vm: ChatMessageVM)
    fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage)
    fun onGifPlayToggle(gifState: String, gifId: String?, playPauseClicked: String?)
    /**
     * Identifies the user by a string id and a team name. The profile tap in the reactions listing
     * takes a nullable Int instead.
     */
    fun onUserProfileRequested(userId: String, userTeamName: String)
}
