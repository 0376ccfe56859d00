package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import common.SubscriptionHandle

internal class NewerMessagesLoadingStarted(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (SubscriptionHandle) -> Unit {
    /**
     * Marks the bottom spinner and the shared in-progress flag before newer messages arrive.
     */
    override fun invoke(subscription: SubscriptionHandle) {
        chatWindowVM.bottomPaginationVM.loading = true
        presenter.isPaginationMessageLoadingInProgress = true
    }
}
