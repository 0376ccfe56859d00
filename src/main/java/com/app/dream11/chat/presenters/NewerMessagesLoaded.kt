/*
 * Success callback for a page of newer messages. It turns off the bottom loader and the
 * in-progress flag, then appends the page at the bottom without any extra flag set.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class NewerMessagesLoaded(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        chatWindowVM.bottomPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
        // This runs before the page is added. An empty page, or a list that already holds the
        // channel's last message, counts as no more newer pages in memory.
        presenter.isLastPageInMemory = it.isEmpty() || presenter.isListContainsLastMessage()
        presenter.addListOfMessages(it, ListDirection.BOTTOM, chatWindowVM, false)
        // The check runs again after adding, so messages are marked as read once the newest
        // message is in the list.
        if (presenter.isListContainsLastMessage()) {
            presenter.markMessagesAsRead()
        }
    }
}
