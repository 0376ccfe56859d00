/*
 * Error callback for a parent-page load. It turns off the top loader and the in-progress flag,
 * and, unlike the other failure callbacks, it does not report the error.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class ParentPageFailed(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        chatWindowVM.topPaginationVM.loading = false
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
