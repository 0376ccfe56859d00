package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import o.PendingRequestCallback

/**
 * The chat list's carousel of pending chat requests (its first row). The carousel loads the
 * requests itself; the list tells it when to load them again and whether any chat is listed.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {

    val chatListFilled = ObservableField(false)

    /** Each change asks the carousel to fetch the pending requests again. */
    val refreshPendingCarousalRequestData = ObservableField(false)

    fun refreshPendingRequest() {
        refreshPendingCarousalRequestData.set(!(refreshPendingCarousalRequestData.get() ?: false))
    }
}
