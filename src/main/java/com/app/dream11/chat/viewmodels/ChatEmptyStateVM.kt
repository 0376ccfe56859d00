package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import common.PagerAnimationController
import common.PagerAnimationViewModel

/**
 * The chat list's empty state (adapter_chat_empty_state): the pager animation that shows what
 * chats offer, and the two ways to start one, a group or a one-to-one chat.
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    pageSelectionListener: PagerAnimationViewModel.PageChangeListener?
) : BaseObservable() {

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()
        fun onStartDMClicked()
    }

    /** The chat empty state plays the app's pager animation. */
    val pagerAnimationVM = PagerAnimationViewModel(
        0, pageSelectionListener, "splash_to_mobile_en.json",
        PagerAnimationController.PagerAnimationData(17f, 28f, 4)
    )
}
