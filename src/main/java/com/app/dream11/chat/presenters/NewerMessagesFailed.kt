/*
 * Error callback for loading newer messages. It turns off the bottom pagination loader and the
 * presenter's in-progress flag, then passes the error to the presenter's failure handler.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class NewerMessagesFailed(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        chatWindowVM.bottomPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.onMessageLoadFailure(it)
    }
}
