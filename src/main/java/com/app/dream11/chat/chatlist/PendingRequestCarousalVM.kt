package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import common.PendingRequestBarData
import o.PendingRequestCallback
import o.RefreshCallback

/**
 * The chat list's carousel of pending chat requests (its first row). The carousel loads the
 * requests itself; the list tells it when to load them again and whether any chat is listed.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {

    val chatListFilled = ObservableField(false)

    /** Each change asks the carousel to fetch the pending requests again. */
    val refreshPendingCarousalRequestData = ObservableField(false)

    /** What the carousel gets from the list: its callbacks, and the source of the routes it opens. */
    val pendingRequestCarousalData = PendingRequestBarData(callback, "chat_list")

    /** Once the carousel starts loading again, the ask is cleared, so that the next ask is a change again. */
    val requestCountRefreshListener = RefreshCallback { refreshPendingCarousalRequestData.set(false) }

    fun refreshPendingRequest() {
        refreshPendingCarousalRequestData.set(!(refreshPendingCarousalRequestData.get() ?: false))
    }
}
