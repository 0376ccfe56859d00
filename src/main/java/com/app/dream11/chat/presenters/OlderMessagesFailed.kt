/*
 * Error callback for loading older messages. It turns off the top pagination loader and the
 * in-progress flag, then passes the error to the presenter's failure handler.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class OlderMessagesFailed(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        chatWindowVM.topPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.onMessageLoadFailure(it)
    }
}
