/*
 * Handles a fetched page around a replied-to parent message. If the page holds the parent, the
 * page replaces the whole message list and the view scrolls to that message with a highlight. If
 * not, a not-found error is posted.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11Pro.R

internal class ParentMessagesReceived(
    private val messageTimestamp: Long,
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (List<ChatMessageVM>) -> Unit {
    override fun invoke(list: List<ChatMessageVM>) {
        // The page only counts if one of its messages has exactly the parent's timestamp.
        if (list.firstOrNull { it.iMessage.messageTimestamp == messageTimestamp } != null) {
            // The view model messages and the presenter's message map are both cleared, so the
            // list holds only this page. The list is no longer taken as reaching the newest
            // message.
            chatWindowVM.clearMessages()
            presenter.messageMap.clear()
            presenter.isLastPageInMemory = false
            presenter.addListOfMessages(list, ListDirection.TOP, chatWindowVM, false)
            // If chatChannel is null, the comparison is false and top pagination is turned off.
            presenter.isTopPaginationEnable = list.size == presenter.chatChannel?.prevNextMessagseResultSize
            // The index is looked up in the rebuilt list. An index of -1 means it was not found,
            // and then nothing is highlighted or scrolled.
            val create = presenter.chatWindowMessagingHelper.getMessageIndex(chatWindowVM.getMessages(), messageTimestamp)
            if (create.first != -1) {
                create.second?.messageHighLightNeeded = true
                presenter.updateScrollBottomButtonVisibility(true)
                presenter.scrollToPosition(create.first)
                return
            }
            return
        }
        // The parent message is not part of the fetched page
        presenter.postError(presenter.resourceProvider.Instrument(R.string.chat_parent_message_not_found))
    }
}
