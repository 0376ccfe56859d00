/*
 * Subscribe callback for loading older messages. It shows the top pagination loader, marks the
 * presenter as paginating, and posts a data view event with code 26 and no payload to the
 * presenter.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import common.DataViewEvent
import io.reactivex.disposables.Disposable

internal class OlderMessagesLoadingStarted(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        chatWindowVM.topPaginationVM.loading = true
        presenter.isPaginationMessageLoadingInProgress = true
        presenter.postDataViewEvent(DataViewEvent(26, null))
    }
}
