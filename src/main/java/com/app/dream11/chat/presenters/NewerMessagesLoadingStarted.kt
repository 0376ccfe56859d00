/*
 * Subscribe callback for loading newer messages. It shows the bottom pagination loader and marks
 * the presenter as paginating, and it does not keep the Disposable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import io.reactivex.disposables.Disposable

internal class NewerMessagesLoadingStarted(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        chatWindowVM.bottomPaginationVM.loading = true
        presenter.isPaginationMessageLoadingInProgress = true
    }
}
