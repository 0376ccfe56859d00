/*
 * Exposes members of the chat window's view models, event helper, reaction models, typing event
 * and presenter as get/set functions and properties, so callers that use get/set names reach the
 * Kotlin properties. Most of them read or assign one member and do nothing else.
 */
package com.app.dream11.chat.presenters

import androidx.databinding.ObservableField
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.ui.databinding.RxObservableField
import common.SectionedList
import com.app.dream11.chat.models.ChatMessageSectionKey
import me.tatarka.bindingcollectionadapter2.ItemBinding

/*
 * Properties of the chat window's view models and helpers as the Java getters and setters that
 * BaseChatWindowPresenter calls.
 */

internal fun ChatEventHelper.setChatChannel(channel: IChatChannel?) {
    chatChannel = channel
}

internal fun ChatWindowInputBarVM.setTypedText(text: String) {
    typedText = text
}

/**
 * Returns the observable field itself rather than its value, so callers can subscribe to it or
 * replace its content.
 */
internal fun ChatWindowInputBarVM.getCurrentReplyToMessage(): RxObservableField<ReplyToMessageVM?> = currentReplyToMessage

internal fun BaseChatWindowVM.setUnreadCountString(text: String?) {
    unreadCountString = text
}

internal fun BaseChatWindowVM.setTypingIndicatorText(text: String?) {
    typingIndicatorText = text
}

internal fun BaseChatWindowVM.getShouldShowErrorState(): ObservableField<Boolean> = shouldShowErrorState

internal fun BaseChatWindowVM.getMessages(): SectionedList<ChatMessageSectionKey, ChatMessageVM> = messages

internal fun BaseChatWindowVM.getChatMessageItemBinding(): ItemBinding<ChatMessageVM> = chatMessageItemBinding

internal fun ChatReactionsVM.getReactions() = reactions

internal fun ChatReactionsVM.getCount() = count

/**
 * Reading returns the current reactionData. Writing null is ignored, so this property can never
 * clear the reactions. A non-null value goes through setList rather than a plain assignment.
 */
internal var ChatReactionsVM.list: ChatReactionData?
    get() = reactionData
    set(value) {
        value?.let { setList(it) }
    }

internal fun o.Reaction.getKey(): String = key

/**
 * Reads listOfTypingMembers each time it is accessed.
 */
internal val GroupTypingEvent.userList: List<IChatUser> get() = listOfTypingMembers

/**
 * Calls getSourceFromFlowState on each access; nothing is cached.
 */
internal val BaseChatWindowPresenter<*>.sourceFromFlowState: String get() = getSourceFromFlowState()

/** A message's highlight (ChatMessageVM.isMessageHighLightNeeded). */
internal var ChatMessageVM.messageHighLightNeeded: Boolean
    get() = isMessageHighLightNeeded
    set(value) {
        isMessageHighLightNeeded = value
    }

/** A string of the app's resources. */
internal fun o.ResourceProvider.Instrument(id: Int): String = getString(id)
