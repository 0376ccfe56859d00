/*
 * Handles a failed channel load. It puts the page view model into its error state, hides the
 * progress bar and passes the error to the presenter. It then tracks the failure and logs the
 * throwable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.model.ErrorModel
import common.ErrorLogger

internal class ChannelLoadFailed(
    private val pageVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        pageVM.shouldShowErrorState.set(true)
        presenter.showHideProgressBar(false)
        presenter.onChannelError(it)
        presenter.chatEventHelper.trackChatOpenFailedEvent(presenter.sourceFromFlowState)
        // Only ErrorModel errors get the group-open-failed event. The chat URL is null when the
        // flow state is not a BaseChatFlowState.
        if (it is ErrorModel) {
            presenter.chatEventHelper.sendGroupOpenFailedEvent(it, (presenter.flowState as? BaseChatFlowState)?.chatUrl)
        }
        ErrorLogger.log(it)
    }
}
