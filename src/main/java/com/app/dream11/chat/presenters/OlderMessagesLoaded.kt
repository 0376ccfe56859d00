/*
 * Success callback for a page of older messages. It turns off the top loader, prepends the page at
 * the top, and decides whether top pagination stays enabled.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class OlderMessagesLoaded(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
    private val chatChannel: IChatChannel
) : (List<ChatMessageVM>) -> Unit {
    override fun invoke(list: List<ChatMessageVM>) {
        chatWindowVM.topPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.addListOfMessages(list, ListDirection.TOP, chatWindowVM, false)
        // Only a full page keeps top pagination on: with a page size of 30, 30 items keep it on
        // and 12 items turn it off.
        presenter.isTopPaginationEnable = list.size == chatChannel.getMessageResultPageSize()
    }
}
